/*
 * Forwards each Volley success straight to the callback's onDataReceived with the JSON body. Every
 * error, including one with a null VolleyError, goes to onLoadFailed.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Turns Volley responses into ExternalAppCallback2 calls, ignoring the code, message and tag.
 */
public class ExternalAppResponseAdapter implements VolleyRequest.ResponseListener {
    /**
     * Both handlers call this without a null check, so it must be set.
     */
    private ExternalAppCallback2 view;

    public ExternalAppResponseAdapter(ExternalAppCallback2 view) {
        this.view = view;
    }

    @Override
    public void onSuccess(JSONObject response, String tag) {
        this.view.onDataReceived(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String code, String message, String tag) {
        this.view.onLoadFailed();
    }
}
