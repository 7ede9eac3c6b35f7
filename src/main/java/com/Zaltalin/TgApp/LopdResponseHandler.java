/*
 * Bridges VolleyRequest results to an AcceptLopdCallback. A success forwards the reply JSON. An
 * error forwards errorMessage and the third listener argument, named ControlError here, while the
 * VolleyError and the fourth argument are dropped.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class LopdResponseHandler implements VolleyRequest.ResponseListener {
    private AcceptLopdCallback callback;

    public LopdResponseHandler(AcceptLopdCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response, String ControlError)
    {
        callback.onLopdAccepted(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String errorMessage, String ControlError, String titleVisible)
    {
        callback.onLopdError(errorMessage, ControlError);
    }
}
