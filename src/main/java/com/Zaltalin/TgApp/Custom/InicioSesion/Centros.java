/*
 * Holds one record with an int id and seven strings, built empty, from explicit arguments, or from
 * a JSONObject whose keys match the field names. The JSON path requires id and nombre, but treats
 * the other six keys as a group: if any one of them fails, all six fall back to empty strings
 * together.
 */
package com.Zaltalin.TgApp.Custom.InicioSesion;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Centros implements Serializable {
    public int id;
    public String nombre;
    public String integracionDieta;
    public String chat;
    public String  lopd;
    public String premios;
    public String reservas;
    /**
     * Unlike the public fields, Idioma is private and reachable only through getIdioma and
     * setIdioma; its JSON key is "Idioma", with a capital I.
     */
    private String Idioma;

    /**
     * All strings start as "" and id as 0, so the getters return non-null values until null is
     * assigned.
     */
    public  Centros(){
        this.id = 0;
        this.nombre = "";
        this.integracionDieta = "";
        this.chat = "";
        this.lopd = "";
        this.premios = "";
        this.reservas = "";
        this.Idioma = "";
    }

    /**
     * Arguments follow the field declaration order and are stored as given, nulls included.
     */
    public Centros(int plld, String plnombre, String integracionDieta, String chat, String lopd, String premios, String reservas, String idioma) {
        super();
        this.id = plld;
        this.nombre = plnombre;
        this.integracionDieta = integracionDieta;
        this.chat = chat;
        this.lopd = lopd;
        this.premios = premios;
        this.reservas = reservas;
        this.Idioma = idioma;
    }

    /**
     * id and nombre are read outside the try, so if either is missing the JSONException reaches
     * the caller and no object is built.
     */
    public Centros(JSONObject jobj) throws  JSONException {
        this.id = jobj.getInt("id");
        this.nombre = jobj.getString("nombre");
        try {
            this.integracionDieta = jobj.getString("integracionDieta");
            this.chat = jobj.getString("chat");
            this.lopd = jobj.getString("lopd");
            this.premios = jobj.getString("premios");
            this.reservas = jobj.getString("reservas");
            this.Idioma = jobj.getString("Idioma");
        }
        catch (Exception ex)
        {
            // A single catch covers all six reads, so values already read are lost too. If
            // "premios" is missing, integracionDieta, chat and lopd, which were read just before
            // it, are also reset to "". The failure is logged, not rethrown.
            Log.e("tg-android", "Generic exception", ex);
            this.integracionDieta = "";
            this.chat = "";
            this.lopd = "";
            this.premios = "";
            this.reservas = "";
            this.Idioma = "";
        }
    }

    public String getPremios() {
        return premios;
    }

    public void setPremios(String premios) {
        this.premios = premios;
    }

    public String getReservas() {
        return reservas;
    }

    public void setReservas(String reservas) {
        this.reservas = reservas;
    }

    public String getLopd() {
        return lopd;
    }

    public void setLopd(String lopd) {
        this.lopd = lopd;
    }

    public String getChat() {
        return chat;
    }

    public void setChat(String chat) {
        this.chat = chat;
    }

    public String getIntegracionDieta() {
        return integracionDieta;
    }

    public void setIntegracionDieta(String integracionDieta) {
        this.integracionDieta = integracionDieta;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    public String getIdioma() {
        return Idioma;
    }
    public void setIdioma(String plIdioma) {
        this.Idioma = plIdioma;
    }
}
