/*
 * Receives the booking response JSON, or an error code and message.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface BookActivityCallback2
{

	void onSuccess(JSONObject response);

	void onError(String code, String message);

}
