/*
 * Holds one centre's display texts: two numeric ids, four descriptions, a section title, three
 * welcome titles and sixteen section titles. An instance starts either fully empty, with every
 * string "" and both ids 0, or filled from a JSONObject key by key. The public fields and their
 * getters and setters read and write the same storage, so code can use either path. Instances are
 * Serializable because every field is an int or a String.
 */
package com.Zaltalin.TgApp.Custom.InicioSesion;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Ten fields are public and also have accessors; the sixteen title fields are private and
 * reachable only through their getters and setters.
 */
public class Textos implements Serializable
{

    /**
     * Filled from the JSON key "Id"; 0 when built with the no-argument constructor.
     */
    public int Id;
    public int IdCentro;
    public String Promo_Desc;
    public String Ultimo_Desc;
    public String Horario_Desc;
    public String Entreno_Desc;
    public String Titulo_Sec;
    public String Bienv_Titulo1;
    public String Bienv_Titulo2;
    public String Bienv_Titulo3;

    /**
     * Each private title field maps to a JSON key with a "Titulo_" prefix, for example tituloClub
     * from "Titulo_Club".
     */
    private String tituloClub;
    private String tituloConocenos;
    private String tituloEntrenamiento;
    private String tituloEquipo;
    private String tituloServicios;
    private String tituloVentajas;
    private String tituloInstalaciones;
    /**
     * The "2" suffix here matches a "_2" suffix in the JSON key, for example
     * "Titulo_Promociones_2".
     */
    private String tituloPromociones2;
    private String tituloEntreno2;
    private String tituloHorario2;
    private String tituloNovedades2;
    private String tituloCentros;
    private String tituloPreinscripcion;
    private String tituloContacto;
    private String tituloInicio;
    private String tituloNotificaciones;

    /**
     * Every string starts as "" rather than null, so getters on a default instance return empty
     * text that callers can display or upper-case without a null check.
     */
    public Textos()
    {
        Id = 0;
        IdCentro = 0;
        Promo_Desc = "";
        Ultimo_Desc= "";
        Horario_Desc= "";
        Entreno_Desc= "";
        Titulo_Sec= "" ;
        Bienv_Titulo1= "";
        Bienv_Titulo2= "";
        Bienv_Titulo3= "";
        tituloClub = "";
        tituloConocenos = "";
        tituloEntrenamiento = "";
        tituloEquipo = "";
        tituloServicios = "";
        tituloVentajas = "";
        tituloInstalaciones = "";
        tituloPromociones2 = "";
        tituloEntreno2 = "";
        tituloHorario2 = "";
        tituloNovedades2 = "";
        tituloCentros = "";
        tituloPreinscripcion = "";
        tituloContacto = "";
        tituloInicio = "";
        tituloNotificaciones = "";
    }

    /**
     * Every key is required. The first key that is absent, or that holds an int value that cannot
     * be read as an int, makes org.json throw JSONException, and no instance is produced. The
     * field names differ from the key names, so renaming a field does not change which key it is
     * read from.
     */
    public Textos(JSONObject json) throws JSONException
    {
        Id = json.getInt("Id");
        IdCentro = json.getInt("IdCentro");
        Promo_Desc = json.getString("Promo_Desc");
        Ultimo_Desc= json.getString("Ultimo_Desc");
        Horario_Desc= json.getString("Horario_Desc");
        Entreno_Desc= json.getString("Entreno_Desc");
        Titulo_Sec= json.getString("Titulo_Sec");
        Bienv_Titulo1= json.getString("Bienv_Titulo1");
        Bienv_Titulo2= json.getString("Bienv_Titulo2");
        Bienv_Titulo3= json.getString("Bienv_Titulo3");
        // The private fields start reading the "Titulo_*" keys here, after the ten public fields.
        tituloClub = json.getString("Titulo_Club");
        tituloConocenos = json.getString("Titulo_Conocenos");
        tituloEntrenamiento = json.getString("Titulo_Entrenamiento");
        tituloEquipo = json.getString("Titulo_Equipo");
        tituloServicios = json.getString("Titulo_Servicios");
        tituloVentajas = json.getString("Titulo_Ventajas");
        tituloInstalaciones = json.getString("Titulo_Instalaciones");
        // Example of the "_2" mapping: the key "Titulo_Promociones_2" goes to the field
        // tituloPromociones2.
        tituloPromociones2 = json.getString("Titulo_Promociones_2");
        tituloEntreno2 = json.getString("Titulo_Entreno_2");
        tituloHorario2 = json.getString("Titulo_Horario_2");
        tituloNovedades2 = json.getString("Titulo_Novedades_2");
        tituloCentros = json.getString("Titulo_Centros");
        tituloPreinscripcion = json.getString("Titulo_Preinscripcion");
        tituloContacto = json.getString("Titulo_Contacto");
        tituloInicio = json.getString("Titulo_Inicio");
        tituloNotificaciones = json.getString("Titulo_Notificaciones");
    }

    /**
     * Plain accessor pairs for the private titles, with no validation: a setter accepts null, and
     * the getter then returns it.
     */
    public String getTituloClub() {
        return tituloClub;
    }

    public void setTituloClub(String tituloClub) {
        this.tituloClub = tituloClub;
    }

    public String getTituloConocenos() {
        return tituloConocenos;
    }

    public void setTituloConocenos(String tituloConocenos) {
        this.tituloConocenos = tituloConocenos;
    }

    public String getTituloEntrenamiento() {
        return tituloEntrenamiento;
    }

    public void setTituloEntrenamiento(String tituloEntrenamiento) {
        this.tituloEntrenamiento = tituloEntrenamiento;
    }

    public String getTituloEquipo() {
        return tituloEquipo;
    }

    public void setTituloEquipo(String tituloEquipo) {
        this.tituloEquipo = tituloEquipo;
    }

    public String getTituloServicios() {
        return tituloServicios;
    }

    public void setTituloServicios(String tituloServicios) {
        this.tituloServicios = tituloServicios;
    }

    public String getTituloVentajas() {
        return tituloVentajas;
    }

    public void setTituloVentajas(String tituloVentajas) {
        this.tituloVentajas = tituloVentajas;
    }

    public String getTituloInstalaciones() {
        return tituloInstalaciones;
    }

    public void setTituloInstalaciones(String tituloInstalaciones) {
        this.tituloInstalaciones = tituloInstalaciones;
    }

    public String getTituloPromociones2() {
        return tituloPromociones2;
    }

    public void setTituloPromociones2(String tituloPromociones2) {
        this.tituloPromociones2 = tituloPromociones2;
    }

    public String getTituloEntreno2() {
        return tituloEntreno2;
    }

    public void setTituloEntreno2(String tituloEntreno2) {
        this.tituloEntreno2 = tituloEntreno2;
    }

    public String getTituloHorario2() {
        return tituloHorario2;
    }

    public void setTituloHorario2(String tituloHorario2) {
        this.tituloHorario2 = tituloHorario2;
    }

    public String getTituloNovedades2() {
        return tituloNovedades2;
    }

    public void setTituloNovedades2(String tituloNovedades2) {
        this.tituloNovedades2 = tituloNovedades2;
    }

    public String getTituloCentros() {
        return tituloCentros;
    }

    public void setTituloCentros(String tituloCentros) {
        this.tituloCentros = tituloCentros;
    }

    public String getTituloPreinscripcion() {
        return tituloPreinscripcion;
    }

    public void setTituloPreinscripcion(String tituloPreinscripcion) {
        this.tituloPreinscripcion = tituloPreinscripcion;
    }

    public String getTituloContacto() {
        return tituloContacto;
    }

    public void setTituloContacto(String tituloContacto) {
        this.tituloContacto = tituloContacto;
    }

    public String getTituloInicio() {
        return tituloInicio;
    }

    public void setTituloInicio(String tituloInicio) {
        this.tituloInicio = tituloInicio;
    }

    public String getTituloNotificaciones() {
        return tituloNotificaciones;
    }

    public void setTituloNotificaciones(String tituloNotificaciones) {
        this.tituloNotificaciones = tituloNotificaciones;
    }

    /**
     * The accessors for the public fields drop the underscores of the field names: getPromoDesc
     * returns Promo_Desc, and setId writes the same Id that code can also assign directly.
     */
    public int getId()
    {
        return Id;
    }

    public void setId(int id)
    {
        Id = id;
    }

    public int getIdCentro()
    {
        return IdCentro;
    }

    public void setIdCentro(int idCentro)
    {
        IdCentro = idCentro;
    }

    public String getPromoDesc()
    {
        return Promo_Desc;
    }

    public void setPromoDesc(String promoDesc)
    {
        Promo_Desc = promoDesc;
    }

    public String getUltimoDesc()
    {
        return Ultimo_Desc;
    }

    public void setUltimoDesc(String ultimoDesc)
    {
        Ultimo_Desc = ultimoDesc;
    }

    public String getHorarioDesc()
    {
        return Horario_Desc;
    }

    public void setHorarioDesc(String horarioDesc)
    {
        Horario_Desc = horarioDesc;
    }

    public String getEntrenoDesc()
    {
        return Entreno_Desc;
    }

    public void setEntrenoDesc(String entrenoDesc)
    {
        Entreno_Desc = entrenoDesc;
    }

    public String getTituloSec()
    {
        return Titulo_Sec;
    }

    public void setTituloSec(String tituloSec)
    {
        Titulo_Sec = tituloSec;
    }

    /**
     * The three welcome titles, Bienv_Titulo1 to Bienv_Titulo3, are independent fields read from
     * keys of the same name.
     */
    public String getBienvTitulo1()
    {
        return Bienv_Titulo1;
    }

    public void setBienvTitulo1(String bienvTitulo1)
    {
        Bienv_Titulo1 = bienvTitulo1;
    }

    public String getBienvTitulo2()
    {
        return Bienv_Titulo2;
    }

    public void setBienvTitulo2(String bienvTitulo2)
    {
        Bienv_Titulo2 = bienvTitulo2;
    }

    public String getBienvTitulo3()
    {
        return Bienv_Titulo3;
    }

    public void setBienvTitulo3(String bienvTitulo3)
    {
        Bienv_Titulo3 = bienvTitulo3;
    }
}
