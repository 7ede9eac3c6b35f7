/*
 * Lets VolleyRequest callers hand results to code that only knows the narrower ResponseCallback.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Adapts the Volley listener to ResponseCallback, dropping the VolleyError and
 * the request tag.
 */
public class AttendeeResponseAdapter implements VolleyRequest.ResponseListener {
    private ResponseCallback callback;

    public AttendeeResponseAdapter(ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response, String tag) {
        callback.onSuccess(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String code, String message, String tag) {
        // The code and message fill the parameters that ResponseCallback names className and
        // methodName.
        callback.onError(code, message);
    }
}
