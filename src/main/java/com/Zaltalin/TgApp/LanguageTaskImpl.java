/*
 * Sends the member's selected language code to the server as a PUT, using login data read from
 * shared preferences when the object is built. saveLanguage builds the URL and headers, wraps the
 * listener in a LanguageResponseHandler, and enqueues the request on the application's Volley
 * queue under a fixed tag. cancelRequests uses that same tag to drop pending sends.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.RequestQueue;
import com.proyecto.mygofit.R;

import org.json.JSONObject;

/**
 * Guarda el idioma seleccionado por el socio.
 */
public class LanguageTaskImpl implements LanguageTask
{
    // ---------------------------------------------------- ATTRIBUTES ----------------------------------------------------
    private String accessToken;
    private int centerId;
    private String memberId;
    // ---------------------------------------------------- COMMUNICATION ----------------------------------------------------
    private String url = "";
    private final String requestTag = "task_save_language";

    // ---------------------------------------------------- CONSTRUCTORS ----------------------------------------------------
    public LanguageTaskImpl()
    {
        // Credentials are read only once, here, so a later login change is not seen by this
        // instance. Missing values fall back to an empty string, or to -1 for the centre.
        Context app = ClassApplication.getAppContext();
        SharedPreferences prefs = app.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = prefs.getString("accessToken", "");
        this.centerId = prefs.getInt("idCentro", -1);
        this.memberId = prefs.getString("idSocio", "");
    }

    // ---------------------------------------------------- METHODS ----------------------------------------------------
    @Override
    public void cancelRequests()
    {
        try {
            RequestQueue volleyRequestQueue = ClassApplication.getInstance().getRequestQueue();
            // This literal matches requestTag, and the two must stay equal for cancellation to
            // reach the sends made below. Exceptions are ignored.
            volleyRequestQueue.cancelAll("task_save_language");
        }catch (Exception e){
        }
    }

    @Override
    public void saveLanguage(int idioma, SaveLanguageCallback listener)
    {
        try {
            Context app = ClassApplication.getAppContext();

            // The member id fills the placeholder in the endpoint format string, and the result is
            // appended to the base URL.
            this.url = app.getString(R.string.url_base_tg_members) +
                       app.getString(R.string.endpoint_update_languages, this.memberId);

            RequestHeaders headers = new RequestHeaders(this.accessToken, this.centerId);

            JSONObject body = new JSONObject();
            body.put("value", idioma);

            LanguageResponseHandler handler = new LanguageResponseHandler(listener);
            VolleyRequest volley = new VolleyRequest(handler);
            // Earlier sends are not cancelled first, so several saves can be in flight at once and
            // each reports to its own listener.
            volley.putAsync(url, body, headers, false, requestTag);
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
