/*
 * Adapts a Volley response listener to a device registry listener: it forwards the JSON body on
 * success and the error strings on failure, and drops the URL and the Volley error.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class DeviceRegistryResponseHandler implements VolleyRequest.ResponseListener {
    private DeviceRegistryListener listener;

    public DeviceRegistryResponseHandler(DeviceRegistryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, String url) {
        listener.onSuccess(response);
    }

    @Override
    public void onError(@Nullable VolleyError volleyError, String error, String errorResponse, String url) {
        listener.onError(error, errorResponse);
    }
}
