/*
 * Adapts VolleyRequest's listener to HistoryRequestListener. On success it passes on the JSON
 * body. On failure it drops the tag, VolleyError, code and message, so the listener only learns
 * that the request failed.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class HistoryResponseCallback implements VolleyRequest.ResponseListener {
    private HistoryRequestListener callback;

    public HistoryResponseCallback(HistoryRequestListener callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject success, String tag) {
        callback.onResponse(success);
    }

    @Override
    public void onError(@Nullable VolleyError error, String code, String message, String tag) {
        callback.onError();
    }
}
