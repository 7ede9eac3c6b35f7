/*
 * Posts a booking validation for a classroom and schedule through VolleyRequest, with results
 * reaching the caller's BookingCallback via BookingListener. The session token and center id are
 * read once from the login preferences at construction, so a later login needs a new instance to
 * pick them up. Each call first cancels any pending request with the same tag.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONObject;

public class BookingValidatorImpl implements BookingValidator
{
    private final String token;
    private final int centerId;
    private String url = "";
    private String requestTag = "post_validate_booking";

    public BookingValidatorImpl()
    {
        SharedPreferences prefs = ClassApplication.getAppContext().
                getSharedPreferences(SessionPreferences2.PREFS_NAME, Context.MODE_PRIVATE);
        // An empty token and a center id of -1 are the fallbacks when no session has been saved.
        token = prefs.getString("TOKEN", "");
        centerId = prefs.getInt("ID_CENTRO", -1);
    }

    @Override
    public void validateBooking(BookingCallback listener, int classRoomId, int scheduleId)
    {
        try
        {
            Context appContext = ClassApplication.getAppContext();
            // The base reservations string is followed by a formatted path, with classRoomId and
            // scheduleId substituted in that order.
            url = appContext.getString(R.string.url_base_reservas) +
                    appContext.getResources().
                            getString(R.string.url_validate_booking_activity_v2, classRoomId, scheduleId);
            // Cancelling before queuing leaves at most one validation pending under this tag;
            // Volley does not deliver responses for cancelled requests.
            cancelRequests();
            // The body is an empty JSON object; the ids travel only in the URL.
            JSONObject jsonBody = new JSONObject();
            RequestHeaders headers = new RequestHeaders(token, centerId);
            new VolleyRequest(new BookingListener(listener)).postAsync(url, jsonBody, headers, false, requestTag);
        }
        catch (Exception ignored)
        {
        }
    }

    @Override
    public void cancelRequests()
    {
        try
        {
            ClassApplication.
                    getInstance().
                    getRequestQueue().cancelAll(requestTag);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }

}
