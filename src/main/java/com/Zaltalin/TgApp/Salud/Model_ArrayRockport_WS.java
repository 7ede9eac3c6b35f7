/*
 * Holds five String values, fc, tiempo, d, m and y, filled either positionally or from a
 * JSONObject with keys of the same names. They are exposed through plain getter and setter pairs
 * that do no checking or conversion.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayRockport_WS implements Serializable {

    private String fc;
    private String tiempo;
    private String d;
    private String m;
    private String y;

    /**
     * Parameters are taken in field order, fc first and y last. All are Strings, so a swapped
     * argument still compiles.
     */
    public Model_ArrayRockport_WS(String fc, String tiempo, String d, String m, String y) {
        this.fc = fc;
        this.tiempo = tiempo;
        this.d = d;
        this.m = m;
        this.y = y;
    }

    /**
     * Each getString throws JSONException if its key is absent, so all five keys must be present
     * for an instance to be built.
     */
    public Model_ArrayRockport_WS(JSONObject jsonobject) throws JSONException {
        this.fc = jsonobject.getString("fc");
        this.tiempo = jsonobject.getString("tiempo");
        this.d = jsonobject.getString("d");
        this.m = jsonobject.getString("m");
        this.y = jsonobject.getString("y");
    }

    public String getFc() {
        return fc;
    }

    public void setFc(String fc) {
        this.fc = fc;
    }

    public String getTiempo() {
        return tiempo;
    }

    public void setTiempo(String tiempo) {
        this.tiempo = tiempo;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getM() {
        return m;
    }

    public void setM(String m) {
        this.m = m;
    }

    public String getY() {
        return y;
    }

    public void setY(String y) {
        this.y = y;
    }

}
