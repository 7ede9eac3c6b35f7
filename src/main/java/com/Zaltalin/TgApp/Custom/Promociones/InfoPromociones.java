/*
 * Holds one promotion's data as a Serializable bean with a getter and setter for each field.
 * FichaPromociones reads id, the two titles, descripcion1, urlFicha, tP, uriVideo and typeMedia
 * from it. The three constructors fill different sets of fields, and any field a constructor
 * leaves out keeps its default of null or 0.
 */
package com.Zaltalin.TgApp.Custom.Promociones;

import java.io.Serializable;

public class InfoPromociones implements Serializable { //Modelo Listas promociones

  public int id;
  /**
   * Unlike most fields this one is private, so only the two longer constructors and setTypeMedia
   * set it. The four-argument constructor leaves it 0, which FichaPromociones treats as an image.
   */
  private int typeMedia;
  private String uriVideo;
  public String titulo1;
  public String titulo2;
  public String descripcion1;
  /**
   * Filled from the constructor parameter tv or tp; FichaPromociones shows it as the detail title
   * through getTP.
   */
  public String tP;
  public String foto;
  public int v;
  public int b;
  public String ext;
  public int tipo;
  public String urlFicha;
  public int newl;
  public int newf;

  public InfoPromociones(){ }

  /**
   * Leaves descripcion1, urlFicha, tP and uriVideo null and typeMedia 0.
   */
  public InfoPromociones(int id, String titulo1, String titulo2, String foto) {
    this.id = id;
    this.titulo1 = titulo1;
    this.titulo2 = titulo2;
    this.foto = foto;
  }

  public InfoPromociones(int id, String titulo1, String titulo2, String descripcion1, String foto, String urlFicha, String tv, String uriVideo, int typeMedia) {
    this.id = id;
    this.titulo1 = titulo1;
    this.titulo2 = titulo2;
    this.descripcion1 = descripcion1;
    this.foto = foto;
    this.urlFicha = urlFicha;
    this.tP = tv;
    this.uriVideo = uriVideo;
    this.typeMedia = typeMedia;
  }

  /**
   * Takes foto before descripcion1, the reverse of the nine-argument order. Because both are
   * Strings, callers must follow this order or the two values are swapped without any error.
   */
  public InfoPromociones(int id, String titulo1, String titulo2, String foto, String descripcion1, String tp, int v, int b, String ext, int tip, String urlFicha, int n, int nf, String uriVideo, int typeMedia) {
    this.id = id;
    this.titulo1 = titulo1;
    this.titulo2 = titulo2;
    this.foto = foto;
    this.descripcion1 = descripcion1;
    this.tP = tp;
    this.v = v;
    this.b = b;
    this.ext = ext;
    this.tipo = tip;
    this.urlFicha = urlFicha;
    this.newl = n;
    this.newf = nf;
    this.uriVideo = uriVideo;
    this.typeMedia = typeMedia;
  }

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getTitulo1() {
    return titulo1;
  }

  public void setTitulo1(String titulo1) {
    this.titulo1 = titulo1;
  }

  public String getTitulo2() {
    return titulo2;
  }

  public void setTitulo2(String titulo2) {
    this.titulo2 = titulo2;
  }

  public String getFoto() {
    return foto;
  }

  public void setFoto(String foto) {
    this.foto = foto;
  }

  public String getDescripcion1() {
    return descripcion1;
  }

  public void setDescripcion1(String descripcion1) {
    this.descripcion1 = descripcion1;
  }

  public String getTP() {
    return tP;
  }

  public void setTP(String TP) {
    this.tP = TP;
  }

  public int getV() {
    return v;
  }

  public void setV(int v) {
    this.v = v;
  }

  public int getB() {
    return b;
  }

  public void setB(int b) {
    this.b = b;
  }

  public String getExt() {
    return ext;
  }

  public void setExt(String ext) {
    this.ext = ext;
  }

  public int getTipo() {
    return tipo;
  }

  public void setTipo(int tipo) {
    this.tipo = tipo;
  }

  public String getUrlFicha() {
    return urlFicha;
  }

  public void setUrlFicha(String urlFicha) {
    this.urlFicha = urlFicha;
  }

  public int getNewl() {
    return newl;
  }

  public void setNewl(int newl) {
    this.newl = newl;
  }

  public int getNewf() {
    return newf;
  }

  public void setNewf(int newf) {
    this.newf = newf;
  }

  public String getUriVideo() {
    return uriVideo;
  }

  public void setUriVideo(String uriVideo) {
    this.uriVideo = uriVideo;
  }

  public int getTypeMedia() {
    return typeMedia;
  }

  public void setTypeMedia(int typeMedia) {
    this.typeMedia = typeMedia;
  }
}
