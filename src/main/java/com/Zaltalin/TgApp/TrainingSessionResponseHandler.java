/*
 * Bridges VolleyRequest results to a TrainingSessionCallback. A success forwards the reply JSON;
 * an error forwards errorMessage first and titleMensaje second, dropping the VolleyError and
 * mensaje.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class TrainingSessionResponseHandler implements VolleyRequest.ResponseListener
{
    private TrainingSessionCallback callback;

    public TrainingSessionResponseHandler(TrainingSessionCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response, String ControlError)
    {
        callback.onSessionLoaded(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String errorMessage, String titleMensaje, String mensaje)
    {
        callback.onSessionError(errorMessage, titleMensaje);
    }
}
