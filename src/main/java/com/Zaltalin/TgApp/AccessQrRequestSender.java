package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONObject;

/**
 * Implementación de AccessQrRequestApi
 * Ésta clase está encargada de hacer el POST contra QRServer,
 * enviando el token y, si hay una seleccionada, idRoom, y solo espera
 * una respuesta sobre si se puede realizar el acceso.
 * */
public class AccessQrRequestSender implements AccessQrRequestApi {

    private String endpointUrl = "";
    /**
     * A fixed tag, so cancelAll drops every pending can-access request from any instance.
     */
    private String requestTag = "post_can_access_qr";
    private final String token;
    private final int centerId;


    /**
     * Token and center are captured once, when the object is built. A later login is not picked
     * up.
     */
    public AccessQrRequestSender() {
        final SharedPreferences sharedPreferences = ClassApplication.getAppContext()
                .getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        this.token = sharedPreferences.getString("TOKEN", "");
        this.centerId = sharedPreferences.getInt("ID_CENTRO", 0);
    }

    /**
     * Implementación del interface AccessQrRequestApi
     */
    @Override
    public void sendAccessRequest(
            AccessQrCallback callback, String jsonString, int idRoom) {
        try {
            endpointUrl = ClassApplication.getAppContext().getResources().getString(R.string.url_base_booking_qr)
                    + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_post_can_access_qr);

            // Cancels the earlier request first, so only the latest scan gets a reply.
            cancelPendingRequests();

            // JSON del QR escaneado que se envía en la petición
            JSONObject tokenObject = new JSONObject(jsonString);

            // -1 es el centro general, sin sala
            if (idRoom != -1){
                tokenObject.put("idRoom", idRoom);
            }

            AuthHeaders authHeaders = new AuthHeaders(token, String.valueOf(centerId));


            VolleyRequest volleyRequest = new VolleyRequest(
                    new ExitQrResponseHandler(callback));
            // Success and error are delivered on the callback through the response handler.
            volleyRequest.postAsync(endpointUrl, tokenObject, authHeaders,
                    false, requestTag);
        } catch (Exception exce) {
            callback.onAccessError("500", "");
        }
    }

    /**
     * Cancela todas las peticiones de acceso pendientes
     */
    @Override
    public void cancelPendingRequests() {
        try {
            // Needs the application request queue. Failures are logged and ignored.
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception exce) {
            Log.e("tg-android", "Generic exception", exce);
        }
    }

}
