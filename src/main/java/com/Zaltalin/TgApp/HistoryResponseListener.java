/*
 * Adapts VolleyRequest responses to a HistoryCallback and passes the result JSON on unchanged.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class HistoryResponseListener implements VolleyRequest.ResponseListener
{
	private HistoryCallback callback;

	public HistoryResponseListener(HistoryCallback callback)
	{
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject result, String tag)
	{
		callback.onSuccess(result);
	}

	/**
	 * Only code and message are forwarded; the VolleyError and details are dropped.
	 */
	@Override
	public void onError(@Nullable VolleyError error, String code, String message, String details)
	{
		callback.onError(code, message);
	}
}
