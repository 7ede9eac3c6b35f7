/*
 * Reads the Result string from the response's nested "d" object and uses "1" when that object or
 * field is missing or is not a string.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiResult {

    private String result;

    public ApiResult(JSONObject response) {
        try {
            JSONObject apiResultObject = response.getJSONObject("d");
            result = apiResultObject.getString("Result");
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            result = "1";
        }
    }

    public String getResult() {
        return result;
    }
}
