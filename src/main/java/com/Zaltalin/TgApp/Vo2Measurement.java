/*
 * Holds one VO2 result as four strings read from a JSON object, and the getters return them
 * unchanged.
 */
package com.Zaltalin.TgApp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One VO2 test result. Field names follow the web service keys, so the Gson copy kept in
 * SharedPreferences reads back through the same constructor.
 */
public class Vo2Measurement {
    private String d;
    private String m;
    private String y;
    private String vo2;

    /**
     * Every key is required: getString throws JSONException if d, m, y or vo2 is missing, so a
     * partial object produces no instance.
     */
    public Vo2Measurement(JSONObject o) throws JSONException {
        this.d = o.getString("d");
        this.m = o.getString("m");
        this.y = o.getString("y");
        this.vo2 = o.getString("vo2");
    }

    public String getDay() { return d; }

    public String getMonth() { return m; }

    public String getYear() { return y; }

    public String getVo2() { return vo2; }
}
