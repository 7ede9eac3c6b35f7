/*
 * Receives the loaded booking places JSON, or an error code and message.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface BookingPlacesCallback
{

	void onBookingPlacesLoaded(JSONObject response);

	void onBookingPlacesError(String code, String message);
}
