/*
 * Fetches the last fitness sync date for a user from the members backend with a Volley GET. It
 * authenticates with the token and center id read from login preferences at construction and
 * delivers the results through a response handler.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.RequestQueue;
import com.proyecto.mygofit.R;

public class LastSyncDateClient implements LastSyncDateApi {
    /**
     * Shared tag, so cancel drops every pending last-sync request in the app queue, including
     * those from other instances.
     */
    private final String requestTag = "get_last_sync_date";
    private String url = "";
    private String accessToken;
    private int centerId;

    public LastSyncDateClient() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences(
                "PreferenciaLogin", Context.MODE_PRIVATE);
        this.accessToken = preferences.getString("accessToken", "");
        this.centerId = preferences.getInt("idCentro", -1);

    }

    @Override
    public void fetch(String username, final LastSyncDateListener listener) {
        try {
            // The user is formatted into the path resource, which is then appended to the base
            // URL.
            url = ClassApplication.getAppContext().getString(R.string.url_base_tg_members)
                    + ClassApplication.getAppContext().getString(R.string.url_get_data_last_sync, username);

            // Cancels earlier tagged requests before queuing this one.
            this.cancel();
            RequestHeaders requestHeaders = new RequestHeaders(accessToken, centerId);

            VolleyRequest volleyRequest = new VolleyRequest(new LastSyncDateResponseHandler(listener));
            volleyRequest.getAsync(url, requestHeaders, false, requestTag);

        } catch (Exception ignored) {
        }
    }

    @Override
    public void cancel() {
        try {
            RequestQueue queue = ClassApplication.getInstance().getRequestQueue();
            queue.cancelAll(requestTag);
        }  catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
