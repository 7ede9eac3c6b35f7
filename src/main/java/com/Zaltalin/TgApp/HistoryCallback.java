/*
 * Receives the history JSON on success, or an error code and message.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface HistoryCallback
{

	void onSuccess(JSONObject response);

	void onError(String code, String message);

}
