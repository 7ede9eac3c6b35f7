package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Adapts the Volley listener to ResponseCallback, dropping the response type, the VolleyError and
 * the error text.
 */
public class AttendeeResponseAdapter implements VolleyRequest.ResponseListener {
    private ResponseCallback callback;

    public AttendeeResponseAdapter(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response, String type) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String className, String methodName, String responseError) {
        callback.onError(className, methodName);
    }
}
