/*
 * Adapts the Volley response listener to QrCodeCallback, passing the JSON body on success and the
 * two message strings on error, while the VolleyError and tag are dropped.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class QrCodeListener implements VolleyRequest.ResponseListener
{
    private QrCodeCallback listener;

    public QrCodeListener(QrCodeCallback listener)
    {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, String tag)
    {
        listener.onSuccess(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String tag, String errorMessage, String technicalMessage)
    {
        listener.onError(errorMessage, technicalMessage);
    }

}
