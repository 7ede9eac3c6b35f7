/*
 * Fetches the induction questionnaire with a GET. Login values are read from PreferenciaLogin
 * once, in the constructor. fetchQuestionnaire builds the URL from the url_base_hs base and a
 * fixed endpoint, drops any earlier request with the same tag, and hands the headers to
 * VolleyRequest. Replies are routed through GetQuestionnaireResponseAdapter.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class GetQuestionnaireRequest implements GetQuestionnaireApi {

    private final String accessToken;
    private final int centerId;
    private final String memberId;
    private String url = "";
    private String requestTag = "get_induction_questionnaire";

    /**
     * Missing keys give an empty token and member id and a center id of -1.
     */
    public GetQuestionnaireRequest() {
        SharedPreferences prefs = ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefs.getString("accessToken", "");
        centerId = prefs.getInt("idCentro", -1);
        memberId = prefs.getString("idSocio", "");
    }

    @Override
    public void fetchQuestionnaire(GetQuestionnaireCallback callback) {
        // Any exception in this block is swallowed, and the callback is not called from here.
        try {
            url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_hs)
                    + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_get_induction_questionnaire);

            // Clears queued requests tagged get_induction_questionnaire before the new one is
            // sent.
            cancelPendingRequests();
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);

            new VolleyRequest(new GetQuestionnaireResponseAdapter(callback))
                    .getAsync(url, headers, false, requestTag);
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
