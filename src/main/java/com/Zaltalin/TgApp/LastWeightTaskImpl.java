/*
 * Fetches the member's last recorded weight with a GET to a member-specific URL and answers
 * through a LastWeightCallback. Login data is read from shared preferences once, in the
 * constructor. Each fetch cancels any pending request with the same tag before enqueuing a new
 * one, so only the newest fetch can report back.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.RequestQueue;
import com.proyecto.mygofit.R;

public class LastWeightTaskImpl implements LastWeightTask
{
    // ---------------------------------------------------- ATTRIBUTES ----------------------------------------------------
    private final String accessToken;
    private final int centerId;
    private final String memberId;
    // ---------------------------------------------------- COMMUNICATION ----------------------------------------------------
    private String url = "";
    private String requestTag = "get_last_weight";

    // ---------------------------------------------------- CONSTRUCTORS ----------------------------------------------------
    public LastWeightTaskImpl()
    {
        // Without a stored login, the token and member id are empty strings and the centre is -1,
        // and those values are used as they are in the URL and headers.
        Context app = ClassApplication.getAppContext();
        SharedPreferences prefs = app.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = prefs.getString("accessToken", "");
        this.centerId = prefs.getInt("idCentro", -1);
        this.memberId = prefs.getString("idSocio", "");
    }

    // ---------------------------------------------------- INTERFAZ LastWeightTask ----------------------------------------------------
    @Override public void fetchLastWeight(LastWeightCallback callback)
    {
        // Any exception while building or enqueuing the request is caught without logging, and in
        // that case the callback is never called.
        try {
            Context app = ClassApplication.getAppContext();

            this.url = app.getResources().getString(R.string.url_base_tg_members) +
                       app.getResources().getString(R.string.endpoint_get_last_weight, this.memberId);

            // The cancel must come before the enqueue, because running it afterwards would also
            // cancel the new request. The tag lives on the shared application queue, so this also
            // cancels fetches started by other instances.
            this.cancelRequests();

            RequestHeaders headers = new RequestHeaders(this.accessToken, this.centerId);

            LastWeightResponseHandler handler = new LastWeightResponseHandler(callback);
            VolleyRequest volley = new VolleyRequest(handler);
            volley.getAsync(url, headers, false, requestTag);
        } catch (Exception e){
            //no hago nada
        }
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
