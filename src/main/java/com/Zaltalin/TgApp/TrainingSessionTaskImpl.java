/*
 * Fetches the member's training session with a GET and reports through a TrainingSessionCallback.
 * Login data comes from shared preferences once, in the constructor. Each fetch builds the URL,
 * cancels any pending request with the same tag, and enqueues a new one on the application's
 * Volley queue, with RequestHeaders built from an extra id taken from resources.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.RequestQueue;
import com.proyecto.mygofit.R;

import org.json.JSONObject;

public class TrainingSessionTaskImpl implements TrainingSessionTask
{
    // ---------------------------------------------------- ATTRIBUTES ----------------------------------------------------
    private final String accessToken;
    private final int centerId;
    private final String memberId;
    // ---------------------------------------------------- COMMUNICATION ----------------------------------------------------
    private String url = "";
    private String requestTag = "get_training_session";

    // ---------------------------------------------------- CONSTRUCTORS ----------------------------------------------------
    public TrainingSessionTaskImpl()
    {
        // Without a stored login, the member id is empty and the centre is -1, so the URL then has
        // nothing between its two resource parts.
        Context app = ClassApplication.getAppContext();
        SharedPreferences prefs = app.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = prefs.getString("accessToken", "");
        this.centerId = prefs.getInt("idCentro", -1);
        this.memberId = prefs.getString("idSocio", "");
    }

    // ---------------------------------------------------- INTERFAZ TrainingSessionTask ----------------------------------------------------
    @Override public void fetchTrainingSession(TrainingSessionCallback callback)
    {
        // Any exception is caught without logging, and the callback is then never called.
        try {
            Context app = ClassApplication.getAppContext();

            // The member id is concatenated between two string resources rather than formatted in.
            // With base B, id 42 and suffix S, the URL is B42S.
            this.url = app.getResources().getString(R.string.url_base_tg_dev) + this.memberId +
                       app.getResources().getString(R.string.url_get_session);

            // The cancel must run before the enqueue below, or it would cancel the new request as
            // well.
            this.cancelRequests();

            JSONObject body = new JSONObject();
            body.put("accessToken", this.accessToken);
            body.put("idCentro", this.centerId);
            String idTgCustom = app.getResources().getString(R.string.idTgCustom);
            RequestHeaders headers = new RequestHeaders(this.accessToken, this.centerId, idTgCustom);

            TrainingSessionResponseHandler handler = new TrainingSessionResponseHandler(callback);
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
            // The tag is shared by all instances, so this also cancels their pending fetches.
            volleyRequestQueue.cancelAll(requestTag);
        }catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
