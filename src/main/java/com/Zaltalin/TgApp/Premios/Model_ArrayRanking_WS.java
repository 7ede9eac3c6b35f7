/*
 * Holds one ranking record as nineteen String values, built either from explicit arguments or from
 * a JSON object whose same-named keys are read one by one. After construction every value can be
 * read or replaced through its getter/setter pair. isSelectable answers the Item contract with
 * false for every instance.
 */
package com.Zaltalin.TgApp.Premios;

import com.Zaltalin.TgApp.V2.Common.Data.Item;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayRanking_WS implements Item, Serializable {



    /**
     * Every value is stored as a String exactly as received, with no parsing or validation, so any
     * numeric, date or boolean use has to convert it first; the positional constructor and the
     * setters also let null through.
     */
    private String id,inscritos,titulo,idRanking,inscrito,descripcion,mI,yI,mF,yF,dI,dF,rutaFoto,nSociosPremiados,logroConseguido,codigo,equipo,color,puedeSuscribir;

    /**
     * Fixed at false whatever the fields contain, so no instance reports itself selectable through
     * Item.
     */
    @Override
    public boolean isSelectable() {
        return false;
    }

 

    /**
     * Arguments reach fields purely by position, and all nineteen parameters are String; passing
     * titulo and inscritos in swapped order still compiles and silently stores each value in the
     * other's field.
     */
    public Model_ArrayRanking_WS(String id, String inscritos, String titulo, String idRanking, String inscrito, String descripcion, String mI, String yI, String mF, String yF, String dI, String dF, String rutaFoto, String nSociosPremiados, String logroConseguido, String codigo, String equipo, String color, String puedeSuscribir) {
        this.id = id;
        this.inscritos = inscritos;
        this.titulo = titulo;
        this.idRanking = idRanking;
        this.inscrito = inscrito;
        this.descripcion = descripcion;
        this.mI = mI;
        this.yI = yI;
        this.mF = mF;
        this.yF = yF;
        this.dI = dI;
        this.dF = dF;
        this.rutaFoto = rutaFoto;
        this.nSociosPremiados = nSociosPremiados;
        this.logroConseguido = logroConseguido;
        this.codigo = codigo;
        this.equipo = equipo;
        this.color = color;
        this.puedeSuscribir = puedeSuscribir;
    }

    /**
     * Reads all nineteen keys with getString; if any key is absent the JSONException propagates
     * and no object is built, so an incomplete response yields no instance at all rather than one
     * with gaps.
     */
    public Model_ArrayRanking_WS(JSONObject object) throws JSONException {

        this.id = object.getString("id");
        this.inscritos = object.getString("inscritos");
        this.titulo = object.getString("titulo");
        this.idRanking = object.getString("idRanking");
        // The key inscrito differs by one letter from inscritos, read three lines above; each
        // feeds its own field and accessor pair, so mixing the two up compiles but reads the wrong
        // value.
        this.inscrito = object.getString("inscrito");
        this.descripcion = object.getString("descripcion");
        this.mI = object.getString("mI");
        this.yI = object.getString("yI");
        this.mF = object.getString("mF");
        this.yF = object.getString("yF");
        this.dI = object.getString("dI");
        this.dF = object.getString("dF");
        this.rutaFoto = object.getString("rutaFoto");
        this.nSociosPremiados = object.getString("nSociosPremiados");
        this.logroConseguido = object.getString("logroConseguido");
        this.codigo = object.getString("codigo");
        this.equipo = object.getString("equipo");
        this.color = object.getString("color");
        this.puedeSuscribir = object.getString("puedeSuscribir");
    }

    public String getPuedeSuscribir() {
        return puedeSuscribir;
    }

    public void setPuedeSuscribir(String puedeSuscribir) {
        this.puedeSuscribir = puedeSuscribir;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getEquipo() {
        return equipo;
    }

    public void setEquipo(String equipo) {
        this.equipo = equipo;
    }

    public String getCodigo() {
        return codigo;
    }

    public void setCodigo(String codigo) {
        this.codigo = codigo;
    }

    public String getRutaFoto() {
        return rutaFoto;
    }

    public void setRutaFoto(String rutaFoto) {
        this.rutaFoto = rutaFoto;
    }

    /**
     * Accessor names capitalize the field's first letter, so nSociosPremiados is reached through
     * getNSociosPremiados and, below, mI through getMI and yF through getYF.
     */
    public String getNSociosPremiados() {
        return nSociosPremiados;
    }

    public void setNSociosPremiados(String nSociosPremiados) {
        this.nSociosPremiados = nSociosPremiados;
    }

    public String getLogroConseguido() {
        return logroConseguido;
    }

    public void setLogroConseguido(String logroConseguido) {
        this.logroConseguido = logroConseguido;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getInscritos() {
        return inscritos;
    }

    public void setInscritos(String inscritos) {
        this.inscritos = inscritos;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getIdRanking() {
        return idRanking;
    }

    public void setIdRanking(String idRanking) {
        this.idRanking = idRanking;
    }

    public String getInscrito() {
        return inscrito;
    }

    public void setInscrito(String inscrito) {
        this.inscrito = inscrito;
    }

    public String getMI() {
        return mI;
    }

    public void setMI(String mI) {
        this.mI = mI;
    }

    public String getYI() {
        return yI;
    }

    public void setYI(String yI) {
        this.yI = yI;
    }

    public String getMF() {
        return mF;
    }

    public void setMF(String mF) {
        this.mF = mF;
    }

    public String getYF() {
        return yF;
    }

    public void setYF(String yF) {
        this.yF = yF;
    }

    public String getDI() {
        return dI;
    }

    public void setDI(String dI) {
        this.dI = dI;
    }

    public String getDF() {
        return dF;
    }

    public void setDF(String dF) {
        this.dF = dF;
    }
}
