/*
 * Holds a distancia value and the day, month and year strings of one entry. It is built either
 * from arguments or from a JSON object with keys distancia, d, m and y, and loadFlexibilityTests
 * uses the JSON form to build each row.
 */
package com.Zaltalin.TgApp.Salud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayFlexibilidad_WS implements Serializable {

    // Stored as JSON (SaludFragment) and read back by the test pages under the service's keys d, m, y.
    private String distancia;
    @SerializedName("d") private String day;
    @SerializedName("m") private String month;
    @SerializedName("y") private String year;

    /**
     * Same argument order as the Cooper model: day, then year, then month, so date-ordered
     * arguments would swap month and year.
     */
    public Model_ArrayFlexibilidad_WS(String distancia, String day, String year, String month) {
        this.distancia = distancia;
        this.day = day;
        this.year = year;
        this.month = month;
    }

    /**
     * A missing key throws JSONException, and loadFlexibilityTests then stops reading.
     */
    public Model_ArrayFlexibilidad_WS(JSONObject jsonObject) throws JSONException {
        this.distancia = jsonObject.getString("distancia");
        this.day = jsonObject.getString("d");
        this.year = jsonObject.getString("y");
        this.month = jsonObject.getString("m");
    }

    public String getDistancia() {
        return distancia;
    }

    public void setDistancia(String distancia) {
        this.distancia = distancia;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String numeroRepeticiones) {
        this.day = numeroRepeticiones;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String frecuencia) {
        this.month = frecuencia;
    }
}
