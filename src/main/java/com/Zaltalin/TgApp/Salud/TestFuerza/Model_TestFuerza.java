/*
 * Holds one muscle-group entry of the strength test as five strings. It can be built directly or
 * from a JSON object with matching keys. It implements Serializable so it can travel in an intent.
 * The tablaRepeticion string holds a JSON array that the table fragments parse into rows.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_TestFuerza implements Serializable{

    private String peso;
    /**
     * Raw JSON array text, kept unparsed. The setter does not check it, and the fragments only
     * parse it when they build their lists.
     */
    private String tablaRepeticion;
    private String idGrupoMuscular;
    private String grupoMuscular;
    private String repeticiones;

    public Model_TestFuerza(String peso, String tablaRepeticion, String idGrupoMuscular, String grupoMuscular,String repeticiones)
    {
        this.peso = peso;
        this.tablaRepeticion = tablaRepeticion;
        this.idGrupoMuscular = idGrupoMuscular;
        this.grupoMuscular = grupoMuscular;
        this.repeticiones = repeticiones;
    }

    /**
     * All five keys are required, and a missing one throws JSONException. Android's
     * JSONObject.getString converts non-string values, so a numeric peso of 80 is stored as "80".
     */
    public Model_TestFuerza(JSONObject jsonObject) throws JSONException {
        this.peso = jsonObject.getString("peso");
        this.tablaRepeticion = jsonObject.getString("tablaRepeticion");
        this.idGrupoMuscular = jsonObject.getString("idGrupoMuscular");
        this.grupoMuscular = jsonObject.getString("grupoMuscular");
        this.repeticiones = jsonObject.getString("repeticiones");
    }

    public String getPeso() {
        return peso;
    }

    public void setPeso(String peso) {
        this.peso = peso;
    }

    public String getTablaRepeticion() {
        return tablaRepeticion;
    }

    public void setTablaRepeticion(String tablaRepeticion) {
        this.tablaRepeticion = tablaRepeticion;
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

    public String getRepeticiones() {
        return repeticiones;
    }

    public void setRepeticiones(String repeticiones) {
        this.repeticiones = repeticiones;
    }
}
