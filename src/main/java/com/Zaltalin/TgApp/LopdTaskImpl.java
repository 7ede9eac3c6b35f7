/*
 * Posts the member's LOPD acceptance to the server and answers through an AcceptLopdCallback. The
 * constructor reads the access token, centre id and member id from the login preferences once.
 * postAcceptLopd adds the device token from a separate preferences file, cancels any pending post
 * with the same tag, and enqueues a new POST on the application's Volley queue.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.RequestQueue;
import com.proyecto.mygofit.R;

import org.json.JSONObject;

public class LopdTaskImpl implements LopdTask
{
    // ---------------------------------------------------- ATTRIBUTES ----------------------------------------------------
    private final String accessToken;
    private final int centerId;
    private final String memberId;
    // ---------------------------------------------------- COMMUNICATION ----------------------------------------------------
    private String url = "";
    private String requestTag = "post_accept_lopd";

    // ---------------------------------------------------- CONSTRUCTORS ----------------------------------------------------
    public LopdTaskImpl()
    {
        // When no login is stored, the token and member id default to empty strings and the centre
        // defaults to -1.
        Context app = ClassApplication.getAppContext();
        SharedPreferences prefs = app.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = prefs.getString("accessToken", "");
        this.centerId = prefs.getInt("idCentro", -1);
        this.memberId = prefs.getString("idSocio", "");
    }

    // ---------------------------------------------------- INTERFAZ LopdTask ----------------------------------------------------
    @Override public void postAcceptLopd(AcceptLopdCallback callback)
    {
        // Exceptions here are caught silently, and the callback is then never called.
        try {
            Context app = ClassApplication.getAppContext();
            // The URL is a plain concatenation of two string resources, with no member id in it.
            this.url = app.getResources().getString(R.string.url_base_servicios) +
                       app.getResources().getString(R.string.endpoint_logout);

            // The cancel has to run before the new request is enqueued, or it would cancel that
            // request too.
            this.cancelRequests();

            // The token and centre id go into the body and are also passed to RequestHeaders.
            JSONObject body = new JSONObject();
            body.put("accessToken", this.accessToken);
            body.put("idCentro", this.centerId);
            body.put("token", this.getDeviceToken());
            RequestHeaders headers = new RequestHeaders(this.accessToken, this.centerId);

            LopdResponseHandler handler = new LopdResponseHandler(callback);
            VolleyRequest volley = new VolleyRequest(handler);
            volley.postAsync(url, body, headers, false, requestTag);
        } catch (Exception e) {
            // No hago nada...
        }
    }

    /**
     * Reads from the DeviceToken preferences file, not the login one, and returns an empty string
     * when no token has been saved.
     */
    private String getDeviceToken() {
        Context app = ClassApplication.getAppContext();
        SharedPreferences preferences = app.getSharedPreferences("DeviceToken", Context.MODE_PRIVATE);
        return preferences.getString("ValorDeviceToken", "");
    }

    @Override
    public void cancelRequests()
    {
        try {
            RequestQueue volleyRequestQueue = ClassApplication.getInstance().getRequestQueue();
            volleyRequestQueue.cancelAll(requestTag);
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
