/*
 * Requests mindfulness content for the current language and date with an asynchronous GET through
 * VolleyRequest, with MindfulnessDetailsCallbackAdapter relaying results to a
 * MindfulnessDetailsCallback. Login values come from the PreferenciaLogin preferences once, in the
 * constructor, and each fetch cancels requests under its tag before sending a new one with that
 * tag.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

/**
 * Network request implementation for Mindfulness operations.
 */
public class MindfulnessRequester implements MindfulnessRequest {

    /* ------------------------------------------------------------------------
     * Private fields
     * ------------------------------------------------------------------------ */

    /** The URL for the mindfulness request */
    private String url = "";

    /** Request tag for cancellation purposes */
    private String requestTag = "get_mindfullness";

    /** Cached access token */
    private final String accessToken;

    /** Cached center ID */
    private final int centerId;

    /** Cached member ID */
    private final String memberId;

    /* ------------------------------------------------------------------------
     * Constructor
     * ------------------------------------------------------------------------ */
    public MindfulnessRequester() {
        // Read once here; defaults when absent are an empty token, centre -1 and an empty member
        // id.
        SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = sharedPreferences.getString("accessToken", "");
        centerId = sharedPreferences.getInt("idCentro", -1);
        memberId = sharedPreferences.getString("idSocio", "");
    }

    /* ------------------------------------------------------------------------
     * MindfulnessRequest methods
     * ------------------------------------------------------------------------ */

    @Override
    public void fetchMindfulness(MindfulnessDetailsCallback callback) {
        // Any exception while building or sending is dropped, and then the callback receives no
        // call.
        try {
            // The URL is rebuilt on each fetch from the url_mindfulness resource, formatted with
            // the language id and today's date in request form, so a fetch on another day asks for
            // that day.
            this.url = ClassApplication.getAppContext().getResources().getString(R.string.url_mindfulness,
                    LanguageUtils.getLanguageId(), DateUtils2.toRequestDate(DateUtils2.getCurrentDate()));
            // Requests from earlier fetches under the same tag are cancelled before the new one is
            // sent.
            cancelRequests();
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);
            VolleyRequest volleyRequest = new VolleyRequest(new MindfulnessDetailsCallbackAdapter(callback));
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
            // Cancellation errors are logged, not rethrown.
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }
}
