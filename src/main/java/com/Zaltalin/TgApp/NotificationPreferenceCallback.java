/*
 * Receives a notification preference response, or its error code and description.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface NotificationPreferenceCallback {
	void onPreferenceSet(JSONObject response);

	void onPreferenceError(String errorCode, String errorDescription);
}
