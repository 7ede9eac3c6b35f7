/*
 * Loads external-app data for the logged-in member. The access token, center id and member id are
 * read once from the login preferences at construction. Each load builds the URL from the member
 * id and the external app id, cancels any earlier request under the same fixed tag, and sends a
 * GET. The result reaches the callback through ExternalAppResponseAdapter.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class ExternalAppLoaderImpl implements ExternalAppLoader {
    private final int centerId;
    private final String memberId;
    private final String accessToken;
    private String url = "";
    private String requestTag = "get_nagi";

    public ExternalAppLoaderImpl() {
        // Missing keys fall back to an empty token, an empty member id and a center id of -1,
        // which are then used unchanged in the URL and headers.
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = preferences.getString("accessToken", "");
        this.centerId = preferences.getInt("idCentro", -1);
        this.memberId = preferences.getString("idSocio", "");
    }

    @Override
    public void load(ExternalAppCallback2 model, String idExternalApp) {
        try {
            String baseUrl = ClassApplication.getAppContext().getString(R.string.url_base_tg_members);
            // The member id and the external app id fill the scheme's placeholders in that order,
            // and the result is appended to the base URL.
            this.url = baseUrl + ClassApplication.getAppContext().getResources().getString(R.string.url_external_app_scheme, String.valueOf(this.memberId), idExternalApp);

            // Cancelling by the shared tag before sending means that, of two overlapping loads,
            // only the later one's request stays queued.
            this.cancel();

            RequestHeaders headers = new RequestHeaders(this.accessToken, this.centerId);
            VolleyRequest request = new VolleyRequest(new ExternalAppResponseAdapter(model));
            request.getAsync(this.url, headers, false, this.requestTag);
        } catch (Exception exception) {
            // Failures while building the request are ignored
        }
    }

    @Override
    public void cancel() {
        try {
            // Cancels through the application's shared request queue; a failure here is only
            // logged.
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }
    }
}
