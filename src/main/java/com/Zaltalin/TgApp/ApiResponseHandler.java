/*
 * Adapts Volley request results to a BookActivityCallback2: success passes the JSON on, errors
 * pass only the code and message, and the tag and VolleyError are dropped.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ApiResponseHandler implements VolleyRequest.ResponseListener {
    private BookActivityCallback2 presenter;

    public ApiResponseHandler(BookActivityCallback2 callback) {
        presenter = callback;
    }

    @Override
    public void onSuccess(JSONObject response, String tag) {
        presenter.onSuccess(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String code, String message, String tag) {
        presenter.onError(code, message);
    }
}
