/*
 * Receives the outcome of a weighing upload: the server's JSON reply, or an error message.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface MeasureListener {

    void onSuccess(JSONObject success);

    void onError(String message);
}
