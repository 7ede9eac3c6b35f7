/*
 * Adapts a Volley response listener to a last sync listener: it forwards the JSON body or the
 * error strings and drops the URL and the Volley error.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class LastSyncDateResponseHandler implements VolleyRequest.ResponseListener {
    private LastSyncDateListener listener;

    public LastSyncDateResponseHandler(LastSyncDateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, String url) {
        listener.onSuccess(response);
    }

    @Override
    public void onError(@Nullable VolleyError volleyError, String error, String errorResponse, String url) {
        listener.onLastSyncDateError(error, errorResponse);
    }
}
