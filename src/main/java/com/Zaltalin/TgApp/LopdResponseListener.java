/*
 * Adapts network results to a LopdCallback. Success forwards the response JSON, and an error
 * forwards only the code and the description. The request tag, the VolleyError and the stack trace
 * are not passed on.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class LopdResponseListener implements VolleyRequest.ResponseListener {
	private LopdCallback callback;

	public LopdResponseListener(LopdCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject response, String requestTag) {
		callback.onAcceptLopdSuccess(response);
	}

	@Override
	public void onError(@Nullable VolleyError error, String errorCode, String errorDescription, String stackTrace) {
		callback.onAcceptLopdError(errorCode, errorDescription);
	}
}
