/*
 * Serializable record of four strings, d, m, y and test, which the day, month, year and test
 * getters return. It is built either from the values directly or from a JSONObject with keys "d",
 * "m", "y" and "test".
 */
package com.Zaltalin.TgApp.Salud;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class Model_Fuerza implements Serializable{

    private String d;
    private String m;
    private String y;
    private String test;

    public Model_Fuerza (String d, String m, String y, String test){
        this.d = d;
        this.m = m;
        this.y = y;
        this.test = test;
    }

    /**
     * getString throws JSONException on a missing key, so a partial object fails the whole
     * construction.
     */
    public Model_Fuerza(JSONObject o) throws JSONException {
        this.d = o.getString("d");
        this.m =o.getString("m");
        this.y = o.getString("y");
        this.test = o.getString("test");
    }

    public String getDay() {
        return d;
    }

    public void setDay(String d) {
        this.d = d;
    }

    public String getMonth() {
        return m;
    }

    public void setMonth(String m) {
        this.m = m;
    }

    public String getYear() {
        return y;
    }

    public void setYear(String y) {
        this.y = y;
    }

    public String getTest() {
        return test;
    }

    public void setTest(String test) {
        this.test = test;
    }
}
