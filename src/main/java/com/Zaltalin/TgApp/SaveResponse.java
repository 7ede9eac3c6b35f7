/*
 * Reads "Result" from the reply's "d" object, so callers can compare it with "0".
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public class SaveResponse {

    private String result;

    public SaveResponse(JSONObject objet) {
        try {
            final JSONObject data = objet.getJSONObject("d");
            result = data.getString("Result");
        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
            // The fallback keeps result non-null and makes it count as a failure.
            result = "1";
        }
    }

    public String getResult() {
        return result;
    }
}
