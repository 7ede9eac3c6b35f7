/*
 * Fetches the language list from the members service. Each call builds the URL from string
 * resources and cancels any earlier request tagged task_get_language. It then queues the new
 * request through VolleyRequest.getAsync, and LanguageResponseListener hands the reply to the
 * callback.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class LanguageRequest implements LanguageFetcher {
	private String url = "";
	private final String requestTag;
	private String accessToken;
	private int centerId;

	/**
	 * The token and center id are read from the login preferences once, so values saved after
	 * construction are not seen by this instance. A missing center id becomes -1.
	 */
	public LanguageRequest() {
		requestTag = "task_get_language";
		SharedPreferences sharedPreferences = ClassApplication.getAppContext()
			.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
		accessToken = sharedPreferences.getString("accessToken", "");
		centerId = sharedPreferences.getInt("idCentro", -1);
	}

	@Override
	public void fetchLanguages(LanguageCallback callback) {
		try {
			url = ClassApplication.getAppContext().getString(R.string.url_base_tg_members) +
				ClassApplication.getAppContext().getString(R.string.endpoint_get_languages);
			cancelRequest();
			RequestHeaders headers = new RequestHeaders(accessToken, centerId);
			VolleyRequest request = new VolleyRequest(new LanguageResponseListener(callback));
			request.getAsync(url, headers, false, requestTag);
		} catch (Exception exception) {
			// Any failure while building or queuing the request is logged under the tag
			// tg-android, and the callback is not called.
			Log.e("tg-android", "Generic exception", exception);
		}
	}

	@Override
	public void cancelRequest() {
		try {
			ClassApplication.getInstance().getRequestQueue().cancelAll(requestTag);
		} catch (Exception exception) {
		}
	}
}
