/*
 * Bridges VolleyRequest results to a LastWeightCallback. A success forwards the reply JSON; an
 * error forwards errorMessage as the first argument and titleMensaje as the second, dropping the
 * VolleyError and mensaje.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class LastWeightResponseHandler implements VolleyRequest.ResponseListener
{
    private LastWeightCallback callback;

    public LastWeightResponseHandler(LastWeightCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onSuccess(JSONObject response, String ControlError)
    {
        callback.onLastWeightLoaded(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String errorMessage, String titleMensaje, String mensaje)
    {
        callback.onLastWeightError(errorMessage, titleMensaje);
    }
}
