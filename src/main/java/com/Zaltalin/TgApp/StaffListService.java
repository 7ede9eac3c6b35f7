/*
 * Sends the staff list GET request through VolleyRequest, using a token and center id read once
 * from the LOGIN_STAFF preferences at construction. Each load builds the URL from the center base
 * and staff path resources, cancels requests that share its tag, and queues a new one. Responses
 * reach the ResponseCallback through AttendeeResponseAdapter.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class StaffListService implements ProgrammingLoader {

    private String staffListUrl = "";
    /**
     * ActivityGroupService uses the same tag value, so cancelLoad also cancels a pending activity
     * group request on the shared queue, and the reverse also holds.
     */
    private String requestTag = "get_list_staff";
    private final String token;
    private final int centerId;

    public StaffListService() {
        SharedPreferences sharedPref = ClassApplication.getAppContext().getSharedPreferences(
                "LOGIN_STAFF", Context.MODE_PRIVATE);
        token = sharedPref.getString("TOKEN", "");
        // With no stored login, the token is empty and the center id is -1.
        centerId = sharedPref.getInt("ID_CENTRO", -1);
    }

    @Override
    public void load(ResponseCallback loadCallback) {
        // Any exception while the URL is built or the request is queued is swallowed, and the
        // callback is then never called.
        try {
            staffListUrl = ClassApplication.getAppContext().getString(R.string.url_base_tg_center) +
                    ClassApplication.getAppContext().getResources().getString(R.string.url_get_list_staff);
            // Drops any earlier request with this tag before the new one is queued.
            cancelLoad();
            RequestHeaders headers = new RequestHeaders(token, centerId);
            AttendeeResponseAdapter responseAdapter = new AttendeeResponseAdapter(loadCallback);
            VolleyRequest request = new VolleyRequest(responseAdapter);
            request.getAsync(staffListUrl, headers, false, requestTag);
        } catch (Exception e) {
        }
    }

    @Override
    public void cancelLoad() {
        try {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
