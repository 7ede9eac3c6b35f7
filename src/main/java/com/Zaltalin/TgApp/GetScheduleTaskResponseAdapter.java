/*
 * Bridges VolleyRequest's listener to a GetScheduleTaskCallback: a success passes the JSON reply
 * to onScheduleTaskLoaded, and an error passes the status code and response text to
 * onScheduleTaskLoadError, without the URL.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetScheduleTaskResponseAdapter implements VolleyRequest.ResponseListener {

    private GetScheduleTaskCallback listener;

    public GetScheduleTaskResponseAdapter(GetScheduleTaskCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, String requestUrl) {
        listener.onScheduleTaskLoaded(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String statusCode, String response, String requestUrl) {
        listener.onScheduleTaskLoadError(statusCode, response);
    }
}
