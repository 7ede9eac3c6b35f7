/*
 * Adapts VolleyRequest responses to a DeleteBookingCallback: success passes the JSON result, and
 * failure passes the code and message.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class DeleteBookingResponseListener implements VolleyRequest.ResponseListener
{
	private DeleteBookingCallback listener;


	public DeleteBookingResponseListener(DeleteBookingCallback listenerDelete)
	{
		this.listener = listenerDelete;
	}


	/**
	 * The tag argument is unused; the JSON result is passed on unchanged.
	 */
	@Override
	public void onSuccess(JSONObject result, String tag)
	{
		listener.onBookingDeleted(result);
	}


	/**
	 * The VolleyError and tag are dropped.
	 */
	@Override
	public void onError(@Nullable VolleyError error, String code, String message, String tag)
	{
		listener.onDeleteBookingError(code, message);
	}
}
