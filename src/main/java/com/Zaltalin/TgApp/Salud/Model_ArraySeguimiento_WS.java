/*
 * Holds seven String values, mm, hh, d, observacion, m, y and fichero, built positionally or from
 * a JSONObject keyed by the same names. They are read or replaced through getter and setter pairs
 * that neither validate nor convert.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArraySeguimiento_WS implements Serializable {

    private String mm;
    private String hh;
    private String d;
    private String observacion;
    private String m;
    private String y;
    private String fichero;

    /**
     * The parameter order is mm, hh, d, observacion, m, y, fichero, so observacion sits between d
     * and m. A call that lists the short fields together puts values in the wrong slots without
     * any compile error.
     */
    public Model_ArraySeguimiento_WS(String mm, String hh, String d, String observacion, String m, String y, String fichero) {
        this.mm = mm;
        this.hh = hh;
        this.d = d;
        this.observacion = observacion;
        this.m = m;
        this.y = y;
        this.fichero = fichero;
    }

    /**
     * All seven keys are required. The first absent key makes getString throw JSONException, and
     * no instance is returned.
     */
    public Model_ArraySeguimiento_WS(JSONObject jsonobject) throws JSONException {
        this.mm = jsonobject.getString("mm");
        this.hh = jsonobject.getString("hh");
        this.d = jsonobject.getString("d");
        this.observacion = jsonobject.getString("observacion");
        this.m = jsonobject.getString("m");
        this.y = jsonobject.getString("y");
        this.fichero = jsonobject.getString("fichero");
    }

    public String getMm() {
        return mm;
    }

    public void setMm(String mm) {
        this.mm = mm;
    }

    public String getHh() {
        return hh;
    }

    public void setHh(String hh) {
        this.hh = hh;
    }

    public String getD() {
        return d;
    }

    public void setD(String d) {
        this.d = d;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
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

    public String getFichero() {
        return fichero;
    }

    public void setFichero(String fichero) {
        this.fichero = fichero;
    }
}
