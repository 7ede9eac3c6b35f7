/*
 * Adapts the Volley response listener to BookingCallback, so BookingValidatorImpl's callers see
 * only the JSON body or two error strings. On success the request tag is dropped.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Forwards Volley results to a BookingCallback, ignoring the raw error and the code.
 */
public class BookingListener implements VolleyRequest.ResponseListener
{
    private BookingCallback listener;

    public BookingListener(BookingCallback listener)
    {
        this.listener = listener;
    }

    @Override
    public void onSuccess(JSONObject response, String tag)
    {
        listener.onSuccess(response);
    }

    @Override
    public void onError(@Nullable VolleyError error, String code, String message, String tag)
    {
        // The third and fourth arguments are passed on in order as the callback's two strings.
        listener.onError(message, tag);
    }

}
