/*
 * Sends the activity group GET request through VolleyRequest, using a token and center id read
 * once from the LOGIN_STAFF preferences when the service is built. Each fetch builds the URL from
 * two string resources, cancels queued requests with its tag, and then sends a new request.
 * Results reach the listener through ActivityGroupResponseAdapter.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class ActivityGroupService implements ActivityGroupApi {

    private String activityGroupUrl = "";
    /**
     * StaffListService uses the same tag value, so cancelling here also cancels a pending staff
     * list request on the shared queue, and the reverse also holds.
     */
    private String requestTag = "get_list_staff";
    private final String token;
    private final int centerId;

    public ActivityGroupService()
    {
        SharedPreferences sharedPref = ClassApplication.getAppContext().getSharedPreferences(
                "LOGIN_STAFF", Context.MODE_PRIVATE);
        token = sharedPref.getString("TOKEN", "");
        // With no stored login, the token is empty and the center id is -1.
        centerId = sharedPref.getInt("ID_CENTRO", -1);
    }
    @Override
    public void fetchActivityGroups(ActivityGroupListener listener) {
        // Any exception while the URL is built or the request is queued is swallowed, and the
        // listener is then never called.
        try {
            activityGroupUrl = ClassApplication.getAppContext().getString(R.string.url_base_reservas) +
                    ClassApplication.getAppContext().getResources().getString(R.string.url_get_activity_group);
            // Drops any earlier request with this tag before the new one is queued.
            cancelRequests();
            RequestHeaders headers = new RequestHeaders(token, centerId);
            ActivityGroupResponseAdapter adapter = new ActivityGroupResponseAdapter(listener);
            VolleyRequest request = new VolleyRequest(adapter);
            request.getAsync(activityGroupUrl, headers, false, requestTag);
        } catch (Exception e) {
        }
    }

    @Override
    public void cancelRequests() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
