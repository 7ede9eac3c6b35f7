/*
 * Bridges VolleyRequest's listener to a ScheduleTaskCallback: a success passes the JSON reply to
 * onTaskScheduled, and an error passes the status code and response text to onScheduleTaskError,
 * without the URL.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ScheduleTaskResponseAdapter implements VolleyRequest.ResponseListener {

    private ScheduleTaskCallback listener;

    public ScheduleTaskResponseAdapter(ScheduleTaskCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, String requestUrl) {
        listener.onTaskScheduled(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String statusCode, String response, String requestUrl) {
        listener.onScheduleTaskError(statusCode, response);
    }
}
