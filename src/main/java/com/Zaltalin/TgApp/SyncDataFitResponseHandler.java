package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Adapts a Volley response listener to an upload listener. The response body, URL and Volley error
 * are dropped, so success carries no data.
 */
public class SyncDataFitResponseHandler implements VolleyRequest.ResponseListener {
    private SyncDataFitListener listener;

    public SyncDataFitResponseHandler(SyncDataFitListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, String url) {
        listener.onSuccess();
    }

    @Override
    public void onError(@Nullable VolleyError volleyError, String error, String errorResponse, String url) {
        listener.onError(error, errorResponse);
    }
}
