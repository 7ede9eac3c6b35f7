/*
 * Adapts the VolleyRequest listener interface to SaveLanguageCallback, forwarding each network
 * outcome to the callback given at construction. A success passes the reply JSON straight through,
 * while an error keeps only two of its strings.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Gestor de respuesta para la actualización de idioma. Delega el resultado al listener.
 */
public class LanguageResponseHandler implements VolleyRequest.ResponseListener
{
    // ---------------------------------------------------- ATTRIBUTES ----------------------------------------------------
    private SaveLanguageCallback callback;

    // ---------------------------------------------------- CONSTRUCTORS ----------------------------------------------------
    public LanguageResponseHandler(SaveLanguageCallback listener)
    {
        // The listener is stored without a check, so a null one would only fail with a
        // NullPointerException when a response arrives.
        this.callback = listener;
    }

    // ---------------------------------------------------- VolleyRequest.ResponseListener  ----------------------------------------------------
    @Override
    public void onSuccess(JSONObject response, String ControlError)
    {
        callback.onLanguageSaved(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String errorMessage, String titleMensaje, String mensaje)
    {
        // errorMessage becomes the callback's first argument and titleMensaje its second; the
        // VolleyError and mensaje are dropped.
        callback.onLanguageError(errorMessage, titleMensaje);
    }
}
