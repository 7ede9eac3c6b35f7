/*
 * Holds one muscle-group measurement as four strings (group id, perimeter, group name and date)
 * and is Serializable. The field constructor stores any values, nulls included, without checks;
 * the JSON constructor reads three keys and leaves fecha null. The chart screen copies these
 * objects field by field, uses fecha as the X-axis label and parses perimetro as the bar height.
 */
package com.Zaltalin.TgApp.Salud.TestMedicion;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

// *******************************************************************************
//Class Model of a muscle group measurement
// *******************************************************************************
public class Model_TestMedicion implements Serializable {

    // -------------------------------------
    // Attributes
    // -------------------------------------

    private String idGrupoMuscular;
    /**
     * Kept as text; the chart reads it with Float.parseFloat, so a value like "38.5" works, while
     * a null or non-numeric one makes the chart screen skip its data.
     */
    private String perimetro;
    private String grupoMuscular;
    /**
     * Only set by the field constructor or setFecha; objects built from JSON keep it null.
     */
    private String fecha;

    // -------------------------------------
    // Constructores
    // -------------------------------------

    //------------------------------------------------------------------------------------------------------
    public Model_TestMedicion(String pIdGrupoMuscular, String pPerimetro, String pGrupoMuscular, String pFecha) {
        this.idGrupoMuscular = pIdGrupoMuscular;
        this.perimetro = pPerimetro;
        this.grupoMuscular = pGrupoMuscular;
        this.fecha = pFecha;
    }

    //------------------------------------------------------------------------------------------------------
    public Model_TestMedicion(JSONObject jsonMediciones) throws JSONException {
        // getString throws JSONException when a key is missing, so the constructor fails and no
        // half-filled object is returned; numeric JSON values come back in their text form.
        this.idGrupoMuscular = jsonMediciones.getString("idGrupoMuscular");
        this.perimetro = jsonMediciones.getString("perimetro");
        this.grupoMuscular = jsonMediciones.getString("grupoMuscular");
    }

    // -------------------------------------
    // Métodos Set & Get
    // -------------------------------------

    //------------------------------------------------------------------------------------------------------
    public String getIdGrupoMuscular() {
        return idGrupoMuscular;
    }
    //------------------------------------------------------------------------------------------------------
    public void setIdGrupoMuscular(String idGrupoMuscular) {
        this.idGrupoMuscular = idGrupoMuscular;
    }
    //------------------------------------------------------------------------------------------------------
    public String getPerimetro() {
        return perimetro;
    }
    //------------------------------------------------------------------------------------------------------
    public void setPerimetro(String perimetro) {
        this.perimetro = perimetro;
    }
    //------------------------------------------------------------------------------------------------------
    public String getGrupoMuscular() {
        return grupoMuscular;
    }
    //------------------------------------------------------------------------------------------------------
    public void setGrupoMuscular(String grupoMuscular) {
        this.grupoMuscular = grupoMuscular;
    }
    //------------------------------------------------------------------------------------------------------
    public String getFecha() {
        return fecha;
    }
    //------------------------------------------------------------------------------------------------------
    public void setFecha(String fecha) {

        this.fecha=fecha;
    }
}
