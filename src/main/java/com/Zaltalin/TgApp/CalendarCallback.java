/*
 * Receives the calendar JSON on success, or an error code and message.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface CalendarCallback
{

	void onSuccess(JSONObject response);

	void onError(String code, String message);

}
