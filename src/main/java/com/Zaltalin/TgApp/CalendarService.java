/*
 * Sends the staff calendar GET request through VolleyRequest, using a token and center id read
 * once from the LOGIN_STAFF preferences at construction. Each fetch builds the URL with the start
 * and end dates placed in the path resource, cancels requests that share its tag, and queues a new
 * one. Results reach the listener through CalendarResponseAdapter.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class CalendarService implements CalendarApi {

    private String calendarUrl = "";
    /**
     * Every request from this service carries this tag, so cancelRequests drops all of them on the
     * shared application queue.
     */
    private String requestTag = "get_calendar_staff";
    private final String token;
    private final int centerId;

    public CalendarService()
    {
        SharedPreferences sharedPref = ClassApplication.getAppContext().getSharedPreferences(
                "LOGIN_STAFF", Context.MODE_PRIVATE);
        token = sharedPref.getString("TOKEN", "");
        // With no stored login, the token is empty and the center id is -1.
        centerId = sharedPref.getInt("ID_CENTRO", -1);
    }
    @Override
    public void fetchCalendar(CalendarListener listener, String startDate, String endDate) {
        // Any exception while the URL is built or the request is queued is swallowed, and the
        // listener is then never called.
        try {
            // The two dates fill the path resource's format arguments in start-then-end order.
            calendarUrl = ClassApplication.getAppContext().getString(R.string.url_base_reservas) +
                    ClassApplication.getAppContext().getResources().getString(R.string.url_get_calendar_staff, startDate, endDate);
            // Drops any earlier calendar request before the new one is queued.
            cancelRequests();
            RequestHeaders headers = new RequestHeaders(token, centerId);
            CalendarResponseAdapter adapter = new CalendarResponseAdapter(listener);
            VolleyRequest request = new VolleyRequest(adapter);
            request.getAsync(calendarUrl, headers, false, requestTag);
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
