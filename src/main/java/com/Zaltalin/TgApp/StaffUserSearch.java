/*
 * Posts a name search to the training web service and delivers results through UserSearchListener
 * to a CancelBookingCallback's search methods. The token and center id are read from the login
 * preferences once, in the constructor. Each search first cancels any pending request tagged
 * post_search_user, so only the newest search stays pending.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.json.JSONObject;

/**
 * Sends a user search by name through the CancelBookingApi interface, so results arrive as
 * onSearchSuccess or onSearchError callbacks.
 */
public class StaffUserSearch implements CancelBookingApi
{
    /**
     * JSON key that carries the searched name, giving a body of the form {"Nombre": name}.
     */
    private static final String NAME_KEY = "Nombre";

    private final String token;
    private final int centerId;
    private String searchUrl = "";
    private String requestTag = "post_search_user";

    public StaffUserSearch()
    {
        SharedPreferences prefs = ClassApplication.getAppContext().
                getSharedPreferences(SessionPreferences2.PREFS_NAME, Context.MODE_PRIVATE);
        token = prefs.getString("TOKEN", "");
        centerId = prefs.getInt("ID_CENTRO", -1);
    }

    @Override
    public void searchUsers(CancelBookingCallback listener, String name)
    {
        try
        {
            Context appContext = ClassApplication.getAppContext();
            // Unlike the booking and QR calls, this URL uses the training web base and a fixed
            // path with no format arguments.
            searchUrl = appContext.getString(R.string.url_base_training_web) +
                    appContext.
                            getResources().
                            getString(R.string.url_search_user);
            cancelRequests();
            JSONObject jsonBody = new JSONObject();
            // A null name leaves the body empty, since JSONObject.put removes the key when the
            // value is null.
            jsonBody.put(NAME_KEY, name);
            // The headers get a third argument set to true, which the booking and QR requests do
            // not pass.
            RequestHeaders headers = new RequestHeaders(token, centerId, true);
            new VolleyRequest(new UserSearchListener(listener)).postAsync(searchUrl, jsonBody, headers, false, requestTag);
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
