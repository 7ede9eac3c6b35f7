package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Adapts Volley callbacks to ResponseListener. The action and error details are dropped.
 */
public class ResponseAdapter implements VolleyRequest.ResponseListener {

    private ResponseListener listener;

    public ResponseAdapter(ResponseListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, String action) {
        // Aqui me devuelve la respuesta back ya con el objeto json
        listener.onResponse(response);
    }


    @Override
    public void onError(@Nullable VolleyError error, String jsonerror,
                           String responseAction, String action) {
        // Todo el flujo de volley errores
        listener.onError();
    }
}
