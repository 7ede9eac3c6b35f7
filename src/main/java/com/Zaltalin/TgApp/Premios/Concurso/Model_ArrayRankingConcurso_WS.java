/*
 * Built from one JSON object or from its seven values, then only read through getters. Every field
 * is a String, which keeps the object serializable whole.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One row of a contest's ranking: a member (socio) or, in team contests, a team (nombreEquipo,
 * with its colour and whether it is the member's team), with its position and score.
 */
public class Model_ArrayRankingConcurso_WS implements Serializable {

    private String socio;
    private String idSocio;
    private String puntuacion;
    private String indice;
    private String nombreEquipo;
    /**
     * The colour stays the service's text; parsing it is left to the caller.
     */
    private String color;
    /**
     * Kept as text rather than a boolean; callers compare it themselves.
     */
    private String miEquipo;

    public Model_ArrayRankingConcurso_WS(String socio, String idSocio, String puntuacion, String indice, String nombreEquipo, String color, String miEquipo) {
        this.socio = socio;
        this.idSocio = idSocio;
        this.puntuacion = puntuacion;
        this.indice = indice;
        this.nombreEquipo = nombreEquipo;
        this.color = color;
        this.miEquipo = miEquipo;
    }

    public Model_ArrayRankingConcurso_WS(JSONObject object) throws JSONException {
        // All seven keys are required on every row, the team keys included, so a member row
        // without nombreEquipo throws JSONException.
        this(object.getString("socio"), object.getString("idSocio"), object.getString("puntuacion"), object.getString("indice"),
                object.getString("nombreEquipo"), object.getString("color"), object.getString("miEquipo"));
    }

    public String getSocio() {
        return socio;
    }

    public String getIdSocio() {
        return idSocio;
    }

    public String getPuntuacion() {
        return puntuacion;
    }

    public String getIndice() {
        return indice;
    }

    public String getNombreEquipo() {
        return nombreEquipo;
    }

    public String getColor() {
        return color;
    }

    public String getMiEquipo() {
        return miEquipo;
    }
}
