/*
 * Built from one JSON object or from its eight values directly, then only read through getters.
 * All fields are Strings, so a trial can be serialized whole into an Intent or Bundle.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;

/**
 * One trial of a contest as the contest service lists it for the member: order, member, score,
 * value and unit, trial id and name, and the exercise image.
 */
public class Model_ArrayPruebas_WS implements Serializable {

    /**
     * Every value stays text, scores and positions included; callers parse them when they need
     * numbers.
     */
    private String orden;
    private String idSocio;
    private String puntuacion;
    private String valor;
    private String idPrueba;
    private String prueba;
    private String unidad;
    private String ejerURL;

    /**
     * The parameter order must match the JSON constructor's call below.
     */
    public Model_ArrayPruebas_WS(String orden, String idSocio, String puntuacion, String valor, String idPrueba, String prueba, String unidad, String ejerURL) {
        this.orden = orden;
        this.idSocio = idSocio;
        this.puntuacion = puntuacion;
        this.valor = valor;
        this.idPrueba = idPrueba;
        this.prueba = prueba;
        this.unidad = unidad;
        this.ejerURL = ejerURL;
    }

    public Model_ArrayPruebas_WS(JSONObject object) throws JSONException {
        // getString throws JSONException for any missing key, so one absent field fails the whole
        // trial, and the caller decides what to do with it.
        this(object.getString("orden"), object.getString("idSocio"), object.getString("puntuacion"), object.getString("valor"),
                object.getString("idPrueba"), object.getString("prueba"), object.getString("unidad"), object.getString("ejerURL"));
    }

    public String getOrden() {
        return orden;
    }

    public String getIdSocio() {
        return idSocio;
    }

    public String getPuntuacion() {
        return puntuacion;
    }

    public String getValor() {
        return valor;
    }

    public String getIdPrueba() {
        return idPrueba;
    }

    public String getPrueba() {
        return prueba;
    }

    public String getUnidad() {
        return unidad;
    }

    public String getEjerURL() {
        return ejerURL;
    }
}
