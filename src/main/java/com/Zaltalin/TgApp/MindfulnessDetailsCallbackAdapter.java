/*
 * Turns VolleyRequest results into MindfulnessDetailsCallback calls, passing successful JSON
 * through unchanged.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class MindfulnessDetailsCallbackAdapter implements VolleyRequest.ResponseListener {

    MindfulnessDetailsCallback presenter;

    public MindfulnessDetailsCallbackAdapter(MindfulnessDetailsCallback presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(JSONObject response, String tag) {
        presenter.onDetailsLoaded(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String tag, String vFile, String data) {
        // All four error arguments are discarded; the callback learns only that the request
        // failed.
        presenter.onDetailsError();
    }
}
