/*
 * Adapts network results to a NotificationPreferenceCallback. Success forwards the response JSON,
 * and an error forwards only the code and the description. The request tag, the VolleyError and
 * the stack trace are not passed on.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class NotificationResponseListener implements VolleyRequest.ResponseListener {
	private NotificationPreferenceCallback callback;

	public NotificationResponseListener(NotificationPreferenceCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject response, String requestTag) {
		callback.onPreferenceSet(response);
	}

	@Override
	public void onError(@Nullable VolleyError error, String errorCode, String errorDescription, String stackTrace) {
		callback.onPreferenceError(errorCode, errorDescription);
	}
}
