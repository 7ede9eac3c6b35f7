package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

/**
 * Adapts the generic Volley listener to AccessMemberCallback; the response body is discarded.
 */
public class AccessMemberResponseListener implements VolleyRequest.ResponseListener
{
	private AccessMemberCallback listener;


	public AccessMemberResponseListener(AccessMemberCallback listener)
	{
		this.listener = listener;
	}


	@Override
	public void onSuccess(JSONObject result, String tag)
	{
		listener.onSuccess();
	}


	/**
	 * Only code and message are passed on; the VolleyError and tag are dropped.
	 */
	@Override
	public void onError(@Nullable VolleyError error, String code, String message, String tag)
	{
		listener.onAccessCheckError(code, message);
	}
}
