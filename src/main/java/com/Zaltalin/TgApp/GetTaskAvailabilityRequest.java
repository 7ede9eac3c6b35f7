/*
 * Fetches availability for one task at a given date-time with a GET. Login values are read from
 * PreferenciaLogin once, in the constructor. fetchTaskAvailability builds the URL, drops any
 * earlier request with the same tag, and hands the headers to VolleyRequest. Replies go through
 * TaskAvailabilityResponseAdapter, so errors reach the callback only as onFailure.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class GetTaskAvailabilityRequest implements TaskAvailabilityApi {

    private final String accessToken;
    private final int centerId;
    private final String memberId;
    private String url = "";
    private String requestTag = "get_task_availability";

    /**
     * Missing keys give an empty token and member id and a center id of -1.
     */
    public GetTaskAvailabilityRequest() {
        SharedPreferences prefs = ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        accessToken = prefs.getString("accessToken", "");
        centerId = prefs.getInt("idCentro", -1);
        memberId = prefs.getString("idSocio", "");
    }

    @Override
    public void fetchTaskAvailability(TaskAvailabilityCallback callback, int idTask,
                                      String datetime) {
        // Any exception in this block is swallowed, and the callback is not called from here.
        try {
            // The endpoint resource is formatted with memberId, idTask and datetime, in that
            // order; datetime is inserted exactly as passed.
            url = ClassApplication.getAppContext().getResources().getString(R.string.url_base_tg_members)
                    + ClassApplication.getAppContext().getResources().getString(R.string.endpoint_get_task_availability, memberId, String.valueOf(idTask), datetime);

            // Clears queued requests tagged get_task_availability first.
            cancelPendingRequests();
            RequestHeaders headers = new RequestHeaders(accessToken, centerId);

            new VolleyRequest(new TaskAvailabilityResponseAdapter(callback))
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
