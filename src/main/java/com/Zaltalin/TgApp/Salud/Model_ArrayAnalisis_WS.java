/*
 * Holds the date parts and test string of one analysis entry, built either field by field or from
 * a JSON object read by its keys. The JSON constructor reads d, m, y and test with getString,
 * which throws JSONException when a key is absent, so no half-filled object is returned;
 * loadAnalysisTests catches that exception and stops reading.
 */
package com.Zaltalin.TgApp.Salud;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_ArrayAnalisis_WS implements Serializable {

    // Stored as JSON (SaludFragment, FichaTestAnalisis) and read back by the analysis pages under the service's keys d, m, y.
    @SerializedName("d") private String day;
    @SerializedName("m") private String month;
    @SerializedName("y") private String year;
    /**
     * Has no Gson name, so Gson maps it under the field name "test", the same key the JSON
     * constructor reads.
     */
    private String test;

    public Model_ArrayAnalisis_WS(String day, String month, String year, String test) {
        this.day = day;
        this.month = month;
        this.year = year;
        this.test = test;
    }

    public Model_ArrayAnalisis_WS(JSONObject jsonObject) throws JSONException {
        this.day = jsonObject.getString("d");
        this.month = jsonObject.getString("m");
        this.year = jsonObject.getString("y");
        this.test = jsonObject.getString("test");

    }

    public String getDay() { return day; }

    public void setDay(String day) {
        this.day = day;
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

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }
}
