/*
 * Saves questionnaire answers with a POST whose body is the given JSONArray, sent unchanged. Login
 * values are read from PreferenciaLogin once, in the constructor. saveQuestionnaire builds the
 * URL, drops any earlier request with the same tag, and hands the array and headers to
 * VolleyRequest. Replies go through SetQuestionnaireResponseAdapter.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONArray;

public class SetQuestionnaireRequest implements SetQuestionnaireApi {

    private final String accessToken;
    private final int centerId;
    private final String memberId;
    private String url = "";
    private String requestTag = "set_induction_questionnaire";

    /**
     * Missing keys give an empty token and member id and a center id of -1.
     */
    public SetQuestionnaireRequest() {
        SharedPreferences prefs = ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefs.getString("accessToken", "");
        centerId = prefs.getInt("idCentro", -1);
        memberId = prefs.getString("idSocio", "");
    }

    @Override
    public void saveQuestionnaire(SetQuestionnaireCallback callback, JSONArray questions) {
        // Any exception in this block is swallowed, and the callback is not called from here.
        try {
            // The URL is the url_base_hs base plus a fixed endpoint, with no arguments.
            url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_hs)
                    + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_set_induction_questionnaire);


            // Clears queued requests tagged set_induction_questionnaire first.
            cancelPendingRequests();
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);

            new VolleyRequest(new SetQuestionnaireResponseAdapter(callback))
                    .postAsync(url, questions, headers, false, requestTag);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void cancelPendingRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception exGeneric) {
            Log.e("tg-android", "Generic exception", exGeneric);
        }
    }
}
