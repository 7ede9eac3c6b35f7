/*
 * Fetches the bookings of one lesson for staff check-in and hands the raw response to a
 * BookingsScheduleCallback. The constructor reads the staff token and centre once.
 * loadBookingsSchedules builds the URL from the schedule id, cancels any pending load under the
 * shared tag and sends a GET with those headers. Because the tag is the same string in every
 * instance, a new load cancels one still pending from any other instance.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.android.volley.VolleyError;
import com.proyecto.mygofit.R;

import org.json.JSONObject;

/**
 * Loads the bookings of one lesson (schedule) with the members who made them, for staff check-in.
 */
public class BookingsScheduleService
{
    private final String token;
    private final int centerId;
    private String requestTag = "get_bookings_schedule";

    public BookingsScheduleService()
    {
        SharedPreferences prefs = ClassApplication.getAppContext().
                getSharedPreferences(SessionPreferences2.PREFS_NAME, Context.MODE_PRIVATE);
        token = prefs.getString("TOKEN", "");
        // An empty token and -1 are the fallbacks when no staff session is stored; they go to
        // RequestHeaders unchanged.
        centerId = prefs.getInt("ID_CENTRO", -1);
    }

    public void loadBookingsSchedules(final BookingsScheduleCallback listener, int scheduleId)
    {
        try
        {
            Context appContext = ClassApplication.getAppContext();
            String url = appContext.getString(R.string.url_base_reservas) +
                    appContext.getResources().getString(R.string.url_get_schedule_bookings, scheduleId);
            // Cancelling first keeps only the newest load's answer, so a quick reload cannot
            // deliver an older list after a newer one.
            cancelRequests();
            RequestHeaders headers = new RequestHeaders(token, centerId);
            new VolleyRequest(new VolleyRequest.ResponseListener()
            {
                @Override
                public void onSuccess(JSONObject response, String tag)
                {
                    listener.onScheduleSuccess(response);
                }

                @Override
                public void onError(@Nullable VolleyError error, String code, String message, String tag)
                {
                    listener.onScheduleError(message, tag);
                }
            }).getAsync(url, headers, false, requestTag);
        }
        catch (Exception e)
        {
            // A failure while building the request is only logged; the listener is never called,
            // so the screen gets no answer.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    public void cancelRequests()
    {
        try
        {
            ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
        }
        catch (Exception e)
        {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
