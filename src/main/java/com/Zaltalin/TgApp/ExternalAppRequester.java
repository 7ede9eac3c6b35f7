/*
 * Builds a member-specific external app URL and sends it as an asynchronous GET through
 * VolleyRequest, with ExternalAppCallbackAdapter relaying the result to an ExternalAppCallback.
 * Login values come from the PreferenciaLogin preferences once, in the constructor, and are reused
 * for every fetch. Each fetch cancels requests under its tag before sending a new one with that
 * same tag.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

/**
 * Network request implementation for third-party application integration.
 *
 * This is the concrete Repository implementation that:
 * - Makes HTTP requests using Volley
 * - Cancels ongoing requests
 */
public class ExternalAppRequester implements ExternalAppRequest {

    /* ------------------------------------------------------------------------
     * Private fields
     * ------------------------------------------------------------------------ */

    /** The URL for the external app request */
    private String url = "";

    /** Request tag for cancellation purposes */
    private String requestTag = "get_gofitplus";

    /** Cached access token */
    private final String accessToken;

    /** Cached center ID */
    private final int centerId;

    /** Cached member ID */
    private final String memberId;

    /* ------------------------------------------------------------------------
     * Constructor
     * ------------------------------------------------------------------------ */

    public ExternalAppRequester() {
        // Read once here, so a later login or logout does not change this instance; defaults are
        // an empty token, centre -1 and an empty member id.
        SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = sharedPreferences.getString("accessToken", "");
        centerId = sharedPreferences.getInt("idCentro", -1);
        memberId = sharedPreferences.getString("idSocio", "");
    }

    /* ------------------------------------------------------------------------
     * ExternalAppRequest methods
     * ------------------------------------------------------------------------ */

    @Override
    public void fetchExternalApp(ExternalAppCallback callback, String id) {
        // Any exception while building or sending is dropped, and then the callback receives no
        // call.
        try {
            // The URL is the base members URL followed by url_external_app_scheme formatted with
            // the member id and then the app id; the url field is overwritten on every call.
            this.url = ClassApplication.getAppContext().getString(R.string.url_base_tg_members) +
                    ClassApplication.getAppContext().getResources().getString(
                            R.string.url_external_app_scheme,
                            String.valueOf(memberId),
                            id
                    );
            // Requests from earlier calls under requestTag are cancelled before the new one is
            // sent.
            cancelRequests();
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            VolleyRequest volleyRequest = new VolleyRequest(new ExternalAppCallbackAdapter(callback));
            volleyRequest.getAsync(
                    url,
                    headers,
                    false,
                    requestTag
            );
        } catch (Exception ignored) {
        }
    }

    @Override
    public void cancelRequests() {
        try {
            // Errors from getting the queue or cancelling are logged, not rethrown, so
            // fetchExternalApp still sends.
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }
}
