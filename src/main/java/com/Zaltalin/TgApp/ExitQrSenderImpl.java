/*
 * Posts a scanned exit QR code to the booking service with Volley, using the staff token and
 * center id that the constructor reads from preferences. Each post first cancels any pending
 * request with the same tag. It then sends the QR JSON, with a room id when one is given, and
 * reports back through ExitQrResponseAdapter.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONObject;

public class ExitQrSenderImpl implements ExitQrSender {

    private String endpointUrl = "";
    private String requestTag = "post_exit_qr";
    private final String token;
    /**
     * Token and center id are read once, so an existing instance keeps the values stored at its
     * creation.
     */
    private final int centerId;

    public ExitQrSenderImpl() {
        Context context = ClassApplication.getAppContext();
        SharedPreferences settings = context.getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE);
        token = settings.getString("TOKEN", "");
        centerId = settings.getInt("ID_CENTRO", 0);
    }

    @Override
    public void postExitQr(ExitQrListener listener, String codeQr, int idRoom) {
        try {
            Context context = ClassApplication.getAppContext();
            endpointUrl = context.getResources().getString(R.string.url_base_booking_qr) + context.getResources().getString(R.string.endpoint_post_exit_qr);
            cancelRequests();
            // The scanned code must itself be a JSON object text; otherwise this throws, no request
            // is sent and the listener gets an error.
            JSONObject body = new JSONObject(codeQr);
            // An idRoom of -1 leaves the key out of the body; any other value, including 0, is
            // added.
            if(idRoom != -1){
                body.put("idRoom",idRoom);
            }
            AuthHeaders authHeaders = new AuthHeaders(token,String.valueOf(centerId));
            new VolleyRequest(new ExitQrResponseAdapter(listener)).postAsync(endpointUrl,body,authHeaders,false,requestTag);
        } catch (Exception e) {
            // Any failure before sending, a malformed QR text included, reaches the listener as
            // status "500" with empty data.
            listener.onError("500", "");
        }
    }

    @Override
    public void cancelRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
