/*
 * Bridges VolleyRequest's listener to a SetQuestionnaireCallback: a success passes the JSON reply
 * on, and an error passes the status code as code and the response text as message, without the
 * URL.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class SetQuestionnaireResponseAdapter implements VolleyRequest.ResponseListener {

    private SetQuestionnaireCallback listener;

    public SetQuestionnaireResponseAdapter(SetQuestionnaireCallback listener) {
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
