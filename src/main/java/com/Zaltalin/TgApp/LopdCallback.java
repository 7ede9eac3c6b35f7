/*
 * Receives a Lopd acceptance response, or its error code and description.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface LopdCallback {
	void onAcceptLopdSuccess(JSONObject response);

	void onAcceptLopdError(String errorCode, String errorDescription);
}
