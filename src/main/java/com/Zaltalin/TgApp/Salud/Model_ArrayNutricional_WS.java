/*
 * Holds one entry of seven strings: mm, hh, the date parts day, month and year, observacion and
 * fichero. It is built from arguments or from a JSON object. The JSON constructor maps the keys d,
 * m and y onto day, month and year and reads the other fields under their own names; the fields
 * carry no Gson name annotations.
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayNutricional_WS implements Serializable {

    private String mm, hh, day, observacion, month, year, fichero;

    /**
     * The argument order interleaves the fields as mm, hh, day, observacion, month, year, fichero;
     * since all are strings, swapping observacion and month would still compile.
     */
    public Model_ArrayNutricional_WS(String mm, String hh, String day, String observacion, String month, String year, String fichero) {
        this.mm = mm;
        this.hh = hh;
        this.day = day;
        this.observacion = observacion;
        this.month = month;
        this.year = year;
        this.fichero = fichero;
    }

    /**
     * All seven keys are required; one missing key throws JSONException and no object is produced.
     */
    public Model_ArrayNutricional_WS(JSONObject jsonObject) throws JSONException {
        this.mm = jsonObject.getString("mm");
        this.hh = jsonObject.getString("hh");
        this.day = jsonObject.getString("d");
        this.observacion = jsonObject.getString("observacion");
        this.month = jsonObject.getString("m");
        this.year = jsonObject.getString("y");
        this.fichero = jsonObject.getString("fichero");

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

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getObservacion() {
        return observacion;
    }

    public void setObservacion(String observacion) {
        this.observacion = observacion;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getFichero() {
        return fichero;
    }

    public void setFichero(String fichero) {
        this.fichero = fichero;
    }
}
