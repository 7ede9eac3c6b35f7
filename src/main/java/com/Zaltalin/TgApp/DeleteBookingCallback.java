/*
 * Receives the response for a deleted booking, or an error code and message.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface DeleteBookingCallback
{

	void onBookingDeleted(JSONObject response);

	void onDeleteBookingError(String code, String msg);

}
