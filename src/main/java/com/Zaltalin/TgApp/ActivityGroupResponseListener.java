/*
 * Adapts the VolleyRequest response interface to an ActivityGroupCallback and forwards results
 * unchanged.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class ActivityGroupResponseListener implements VolleyRequest.ResponseListener
{
	private ActivityGroupCallback listener;


	public ActivityGroupResponseListener(ActivityGroupCallback listener)
	{
		this.listener = listener;
	}


	@Override
	public void onSuccess(JSONObject result, String tag)
	{
		listener.onSuccess(result);
	}


	/**
	 * Only code and message reach the callback; the VolleyError and details are dropped.
	 */
	@Override
	public void onError(@Nullable VolleyError error, String code, String message, String details)
	{
		listener.onError(code, message);
	}
}
