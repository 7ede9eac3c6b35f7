/*
 * Adapts the generic Volley response listener to a CancelInductionAssistantListener, passing the
 * outcome on unchanged.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class CancelInductionAssistantCallback implements VolleyRequest.ResponseListener
{
    private CancelInductionAssistantListener listener;


    public CancelInductionAssistantCallback(CancelInductionAssistantListener listener)
    {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, String tag)
    {
        listener.onSuccess(response);
    }

    /**
     * Only the code and message are passed on; the VolleyError, which may be null, and the request
     * tag are dropped.
     */
    @Override
    public void onError(
            @Nullable VolleyError error,
            String code,
            String message,
            String tag)
    {
        listener.onError(code, message);
    }
}
