/*
 * Receives the user info response, or its error code and description.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface UserInfoCallback {
	/**
	 * Receives the user info response, or its error code and description.
	 */
	void onUserInfoLoaded(JSONObject response);

	void onUserInfoError(String errorCode, String errorDescription);
}
