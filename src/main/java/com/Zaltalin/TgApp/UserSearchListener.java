/*
 * Adapts the Volley response listener to the search callbacks of CancelBookingCallback: the JSON
 * body goes to onSearchSuccess and the two message strings go to onSearchError, while the
 * VolleyError and tag are not passed on.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class UserSearchListener implements VolleyRequest.ResponseListener
{
    private CancelBookingCallback listener;

    public UserSearchListener(CancelBookingCallback listener)
    {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, String tag)
    {
        listener.onSearchSuccess(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String tag, String errorMessage, String technicalMessage)
    {
        listener.onSearchError(errorMessage, technicalMessage);
    }

}
