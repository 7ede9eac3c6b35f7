/*
 * Bridges VolleyRequest's listener to a CancelTaskBookingCallback: a success passes the JSON reply
 * on, and an error passes the status code as code and the response text as message, without the
 * request URL.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class CancelTaskBookingResponseAdapter implements VolleyRequest.ResponseListener {

    private CancelTaskBookingCallback listener;

    public CancelTaskBookingResponseAdapter(CancelTaskBookingCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, String requestUrl) {
        listener.onSuccess(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String statusCode, String response, String requestUrl) {
        listener.onError(statusCode, response);
    }
}
