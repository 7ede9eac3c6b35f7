/*
 * Posts a staff booking of a member into a lesson and hands the outcome to a BookActivityCallback.
 * The constructor reads the staff token and centre once. bookActivity builds the URL from both
 * ids, cancels any request still pending under its tag and posts an empty JSON body with those
 * headers. The tag is the same string in every instance, so a new booking also cancels one pending
 * from another instance.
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
 * Books a member into a lesson (schedule) on the staff member's behalf.
 */
public class BookActivityService
{
    private final String token;
    private final int centerId;
    private String requestTag = "post_staff_book_activity";

    public BookActivityService()
    {
        SharedPreferences prefs = ClassApplication.getAppContext().
                getSharedPreferences(SessionPreferences2.PREFS_NAME, Context.MODE_PRIVATE);
        token = prefs.getString("TOKEN", "");
        // An empty token and -1 are the fallbacks when no staff session is stored; they go to
        // RequestHeaders unchanged.
        centerId = prefs.getInt("ID_CENTRO", -1);
    }

    public void bookActivity(final BookActivityCallback listener, int scheduleId, int memberId)
    {
        try
        {
            Context appContext = ClassApplication.getAppContext();
            String url = appContext.getString(R.string.url_base_reservas) +
                    appContext.getResources().getString(R.string.url_staff_book_member, scheduleId, memberId);
            // Cancelling first keeps only the newest booking's answer, since a cancelled Volley
            // request delivers no response.
            cancelRequests();
            RequestHeaders headers = new RequestHeaders(token, centerId);
            new VolleyRequest(new VolleyRequest.ResponseListener()
            {
                @Override
                public void onSuccess(JSONObject response, String tag)
                {
                    listener.onBookSuccess(response);
                }

                @Override
                public void onError(@Nullable VolleyError error, String code, String message, String tag)
                {
                    listener.onBookError(message, tag);
                }
            }).postAsync(url, new JSONObject(), headers, false, requestTag);
        }
        catch (Exception e)
        {
            // A failure while building the request is only logged; the listener is not called, so
            // the caller gets no answer.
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
