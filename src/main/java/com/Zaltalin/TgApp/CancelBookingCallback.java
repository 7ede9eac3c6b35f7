/*
 * Success carries the raw response; failure carries a user message and a technical one.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

/**
 * Receives the result of a CancelBookingApi request.
 */
public interface CancelBookingCallback {

    void onSearchSuccess(JSONObject response);

    void onSearchError(String errorMessage, String technicalMessage);
}
