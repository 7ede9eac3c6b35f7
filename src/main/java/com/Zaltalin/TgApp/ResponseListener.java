package com.Zaltalin.TgApp;

import org.json.JSONObject;

/**
 * Callback pair: the parsed JSON body on success, or a failure signal carrying no detail.
 */
public interface ResponseListener {

    void onResponse(JSONObject response);
    void onError();
}
