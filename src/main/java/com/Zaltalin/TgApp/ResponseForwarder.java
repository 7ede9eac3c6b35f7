/*
 * Adapts VolleyRequest results to VirtualClassesResponseListener: success passes the JSON object
 * on, and an error passes the request tag as the error code and the title as the message.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ResponseForwarder implements VolleyRequest.ResponseListener {
    private VirtualClassesResponseListener listener;

    public ResponseForwarder(VirtualClassesResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, String tag) {
        listener.onResponse(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String tag, String title,
                            String description) {
        // The VolleyError and the description are dropped at this point.
        listener.onError(tag, title);
    }
}
