/*
 * Adapts VolleyRequest responses to a BookingPlacesCallback, mapping success and error onto the
 * callback's own method names.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class BookingPlacesResponseListener implements VolleyRequest.ResponseListener
{
	private BookingPlacesCallback listener;


	public BookingPlacesResponseListener(BookingPlacesCallback listener)
	{
		this.listener = listener;
	}


	@Override
	public void onSuccess(JSONObject result, String tag)
	{
		listener.onBookingPlacesLoaded(result);
	}


	/**
	 * Only code and message are passed on; the VolleyError and details are dropped.
	 */
	@Override
	public void onError(@Nullable VolleyError error, String code, String message, String details)
	{
		listener.onBookingPlacesError(code, message);
	}
}
