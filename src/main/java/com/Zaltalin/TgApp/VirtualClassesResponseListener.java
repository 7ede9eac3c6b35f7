/*
 * Receives a fetch result as a JSON object, or an error code and message.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface VirtualClassesResponseListener {
    void onResponse(JSONObject response);
    void onError(String errorCode, String errorMessage);
}
