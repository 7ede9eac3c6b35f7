/*
 * Holds nine String values, d, m, y, fcr, tensionD, tensionS, hipertenso, valoracion and vo2,
 * built positionally or from a JSONObject with keys of the same names. They are exposed through
 * unchecked getter and setter pairs. Values stay as text: nothing here parses them, compares
 * tensionS with tensionD, or derives hipertenso or valoracion from the other fields.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayTensionArterial_WS implements Serializable {

    private String d;
    private String m;
    private String y;
    private String fcr;
    private String tensionD;
    private String tensionS;
    private String hipertenso;
    private String valoracion;
    private String vo2;

    /**
     * tensionD comes before tensionS in the parameter list. Both are Strings, so swapping them
     * compiles and is stored without complaint.
     */
    public Model_ArrayTensionArterial_WS(String d, String m, String y, String fcr, String tensionD, String tensionS, String hipertenso, String valoracion, String vo2) {
        this.d = d;
        this.m = m;
        this.y = y;
        this.fcr = fcr;
        this.tensionD = tensionD;
        this.tensionS = tensionS;
        this.hipertenso = hipertenso;
        this.valoracion = valoracion;
        this.vo2 = vo2;
    }

    /**
     * Every key, vo2 included, must be present; otherwise getString throws JSONException and
     * construction stops.
     */
    public Model_ArrayTensionArterial_WS(JSONObject jsonobject) throws JSONException {
        this.d = jsonobject.getString("d");
        this.m = jsonobject.getString("m");
        this.y = jsonobject.getString("y");
        this.fcr = jsonobject.getString("fcr");
        this.tensionD = jsonobject.getString("tensionD");
        this.tensionS = jsonobject.getString("tensionS");
        this.hipertenso = jsonobject.getString("hipertenso");
        this.valoracion = jsonobject.getString("valoracion");
        this.vo2 = jsonobject.getString("vo2");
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

    public String getFcr() {
        return fcr;
    }

    public void setFcr(String fcr) {
        this.fcr = fcr;
    }

    public String getTensionD() {
        return tensionD;
    }

    public void setTensionD(String tensionD) {
        this.tensionD = tensionD;
    }

    public String getTensionS() {
        return tensionS;
    }

    public void setTensionS(String tensionS) {
        this.tensionS = tensionS;
    }

    public String getHipertenso() {
        return hipertenso;
    }

    /**
     * Setting hipertenso or valoracion does not touch the stored readings, and changing a reading
     * does not update them. Each field is independent of the others.
     */
    public void setHipertenso(String hipertenso) {
        this.hipertenso = hipertenso;
    }

    public String getValoracion() {
        return valoracion;
    }

    public void setValoracion(String valoracion) {
        this.valoracion = valoracion;
    }

    public String getVo2() {
        return vo2;
    }

    public void setVo2(String vo2) {
        this.vo2 = vo2;
    }
}
