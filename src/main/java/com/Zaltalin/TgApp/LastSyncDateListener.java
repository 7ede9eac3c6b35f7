/*
 * Receives the last sync response body or its error text.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface LastSyncDateListener {
    void onSuccess(JSONObject data);

    void onLastSyncDateError(String error, String errorResponse);
}
