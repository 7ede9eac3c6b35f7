/*
 * Requests the video packs for the logged-in member's center and passes the JSON result or an
 * error to a VirtualClassesResponseListener through ResponseForwarder. Credentials come from the
 * login preferences and are read once, when the object is built. Every request carries one fixed
 * tag, so cancelFetch drops whatever fetch is still queued.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class NewMeVideosFetcher implements VideosFetcher {

    private String url = "";
    private String requestTag = "get_newme_videos";

    private final String accessToken;
    private final int centerId;
    private final String memberId;

    /**
     * Missing values fall back to an empty token, center -1 and an empty member id; later logins
     * are not seen by an existing instance.
     */
    public NewMeVideosFetcher() {
        SharedPreferences preferences = ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = preferences.getString("accessToken", "");
        centerId = preferences.getInt("idCentro", -1);
        memberId = preferences.getString("idSocio", "");
    }

    @Override
    public void fetchVideos(VirtualClassesResponseListener listener) {
        try {
            url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_center) +
                    ClassApplication.getAppContext().getResources().getString(R.string.endpoint_get_packs);

            // Cancels any earlier request with the same tag first, so only the newest fetch can
            // reach a listener.
            cancelFetch();

            RequestHeaders requestHeaders = new RequestHeaders(accessToken, centerId);
            VolleyRequest volleyRequestCategory = new VolleyRequest(new ResponseForwarder(listener));
            // Any exception while building the request is swallowed, and in that case the listener
            // gets no callback at all.
            volleyRequestCategory.getAsync(url, requestHeaders, false, this.requestTag);
        } catch (Exception ignored) {}
    }

    @Override
    public void cancelFetch() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(this.requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
