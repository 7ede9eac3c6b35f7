/*
 * Forwards Volley request outcomes to an AccessQrCallback as access responses or access errors,
 * dropping the tag and VolleyError; a null callback makes either method throw a
 * NullPointerException.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ExitQrResponseHandler implements VolleyRequest.ResponseListener {

    private AccessQrCallback callback;

    public ExitQrResponseHandler(AccessQrCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject result, String tag) {
        callback.onAccessResponse(result);
    }

    @Override
    public void onError(@Nullable VolleyError error, String statusCode, String data, String requestTag) {
        callback.onAccessError(statusCode, data);
    }
}
