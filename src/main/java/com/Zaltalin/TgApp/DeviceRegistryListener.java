/*
 * Receives the registration response body or its error text.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface DeviceRegistryListener {
    void onSuccess(JSONObject data);

    void onError(String error, String errorResponse);
}
