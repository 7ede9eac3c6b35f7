/*
 * Adapts the generic VolleyRequest callback to an ActivityGroupListener. The VolleyError and the
 * request class name are dropped, so the listener sees only the response object or the error label
 * and message strings.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ActivityGroupResponseAdapter implements VolleyRequest.ResponseListener {

    private ActivityGroupListener listener;

    public ActivityGroupResponseAdapter(ActivityGroupListener listener) {
        this.listener = listener;
    }
    @Override
    public void onError(@Nullable VolleyError error, String labelError, String labelMessageError, String classRequest) {
        listener.onActivityGroupError(labelError, labelMessageError);
    }
    @Override
    public void onSuccess(JSONObject response, String classRequest) {
        listener.onActivityGroupResponse(response);
    }
}
