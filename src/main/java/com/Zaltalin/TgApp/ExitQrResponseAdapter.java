/*
 * Adapts Volley request callbacks to ExitQrListener, dropping the request tag and VolleyError and
 * passing on only the result, or the status code and data.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ExitQrResponseAdapter implements VolleyRequest.ResponseListener {

    private ExitQrListener listener;

    public ExitQrResponseAdapter(ExitQrListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject result, String tag) {
        listener.onSuccess(result);
    }

    @Override
    public void onError(@Nullable VolleyError error, String statusCode, String data, String requestTag) {
        listener.onError(statusCode, data);
    }
}
