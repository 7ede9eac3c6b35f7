/*
 * Holds one record of four strings, peso, repeticiones, idGrupoMuscular and grupoMuscular, built
 * from arguments or from a JSON object with keys of the same names. It keeps no date fields.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayFuerza_WS implements Serializable {

    /**
     * Every value is kept as text, so any numeric value must be parsed by whatever code uses it.
     */
    private String peso, repeticiones, idGrupoMuscular, grupoMuscular;

    public Model_ArrayFuerza_WS(String peso, String repeticiones, String idGrupoMuscular, String grupoMuscular) {
        this.peso = peso;
        this.repeticiones = repeticiones;
        this.idGrupoMuscular = idGrupoMuscular;
        this.grupoMuscular = grupoMuscular;
    }

    /**
     * getString throws JSONException on any missing key, so the object is either fully filled or
     * not created at all.
     */
    public Model_ArrayFuerza_WS(JSONObject jsonObject) throws JSONException {
        this.peso = jsonObject.getString("peso");
        this.repeticiones = jsonObject.getString("repeticiones");
        this.idGrupoMuscular = jsonObject.getString("idGrupoMuscular");
        this.grupoMuscular = jsonObject.getString("grupoMuscular");

    }

    public String getPeso() {
        return peso;
    }

    public void setPeso(String peso) {
        this.peso = peso;
    }

    public String getRepeticiones() {
        return repeticiones;
    }

    public void setRepeticiones(String repeticiones) {
        this.repeticiones = repeticiones;
    }

    public String getIdGrupoMuscular() {
        return idGrupoMuscular;
    }

    public void setIdGrupoMuscular(String idGrupoMuscular) {
        this.idGrupoMuscular = idGrupoMuscular;
    }

    public String getGrupoMuscular() {
        return grupoMuscular;
    }

    public void setGrupoMuscular(String grupoMuscular) {
        this.grupoMuscular = grupoMuscular;
    }
}
