/*
 * Receives a response as a JSON object, a JSON array or a plain string, each paired with a method
 * name.
 */
package com.Zaltalin.TgApp;

import org.json.JSONArray;
import org.json.JSONObject;

public interface ResponseCallback2 {

    void onObjectResult(JSONObject result, String method);

    void onArrayResult(JSONArray result, String method);

    void onStringResult(String result, String method);
}
