/*
 * Adapts network results to a UserInfoCallback: success forwards the response JSON, and an error
 * forwards the code and the description.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class UserInfoResponseListener implements VolleyRequest.ResponseListener {
	private UserInfoCallback callback;

	public UserInfoResponseListener(UserInfoCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject response, String requestTag) {
		callback.onUserInfoLoaded(response);
	}

	@Override
	public void onError(@Nullable VolleyError error, String errorCode, String errorDescription, String stackTrace) {
		// The VolleyError and the stack trace stop here and do not reach the callback.
		callback.onUserInfoError(errorCode, errorDescription);
	}
}
