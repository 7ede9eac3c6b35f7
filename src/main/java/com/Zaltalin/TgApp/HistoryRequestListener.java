/*
 * Callback for a weighing history request: the JSON response, or an error with no detail.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface HistoryRequestListener {
    void onResponse(JSONObject response);
    void onError();
}
