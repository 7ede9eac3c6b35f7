/*
 * Adapts network results to a LanguageCallback: success passes on the response JSON, and an error
 * passes on only the code and the description.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;

import com.android.volley.VolleyError;

import org.json.JSONObject;

public class LanguageResponseListener implements VolleyRequest.ResponseListener {
	private LanguageCallback callback;

	public LanguageResponseListener(LanguageCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onSuccess(JSONObject response, String requestTag) {
		callback.onLanguagesLoaded(response);
	}

	@Override
	public void onError(@Nullable VolleyError error, String errorCode, String errorDescription, String stackTrace) {
		callback.onLanguagesError(errorCode, errorDescription);
	}
}
