/*
 * Bridges VolleyRequest's listener to a TaskMemberCallback: a success passes the JSON reply on,
 * while any error becomes onFailure, dropping its status code, response text and URL.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class TaskMemberResponseAdapter implements VolleyRequest.ResponseListener {

    TaskMemberCallback listener;

    public TaskMemberResponseAdapter(TaskMemberCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, String requestUrl) {
        listener.onSuccess(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String statusCode, String response, String requestUrl) {
        listener.onFailure();
    }
}
