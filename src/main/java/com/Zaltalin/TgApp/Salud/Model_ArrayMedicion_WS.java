/*
 * Holds a perimetro value with grupoMuscular and idGrupoMuscular, built from arguments or from a
 * JSON object with keys of the same names.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayMedicion_WS implements Serializable {

    private String perimetro, grupoMuscular, idGrupoMuscular;

    /**
     * The argument order is perimetro, grupoMuscular, idGrupoMuscular, with the id last, unlike
     * Model_ArrayFuerza_WS where the id comes before the name.
     */
    public Model_ArrayMedicion_WS(String perimetro, String grupoMuscular, String idGrupoMuscular) {
        this.perimetro = perimetro;
        this.grupoMuscular = grupoMuscular;
        this.idGrupoMuscular = idGrupoMuscular;
    }

    /**
     * All three keys are required; a missing one throws JSONException and no object is made.
     */
    public Model_ArrayMedicion_WS(JSONObject jsonObject) throws JSONException {
        this.perimetro = jsonObject.getString("perimetro");
        this.grupoMuscular = jsonObject.getString("grupoMuscular");
        this.idGrupoMuscular = jsonObject.getString("idGrupoMuscular");

    }

    public String getPerimetro() {
        return perimetro;
    }

    public void setPerimetro(String perimetro) {
        this.perimetro = perimetro;
    }

    public String getGrupoMuscular() {
        return grupoMuscular;
    }

    public void setGrupoMuscular(String grupoMuscular) {
        this.grupoMuscular = grupoMuscular;
    }

    public String getIdGrupoMuscular() {
        return idGrupoMuscular;
    }

    public void setIdGrupoMuscular(String idGrupoMuscular) {
        this.idGrupoMuscular = idGrupoMuscular;
    }
}
