/*
 * Bridges VolleyRequest's listener to a GetQuestionnaireCallback: a success passes the JSON reply
 * to onQuestionnaireLoaded, and an error passes the status code and response text to
 * onQuestionnaireError, without the request URL.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class GetQuestionnaireResponseAdapter implements VolleyRequest.ResponseListener {

    private GetQuestionnaireCallback listener;

    public GetQuestionnaireResponseAdapter(GetQuestionnaireCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, String requestUrl) {
        listener.onQuestionnaireLoaded(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String statusCode, String response, String requestUrl) {
        listener.onQuestionnaireError(statusCode, response);
    }
}
