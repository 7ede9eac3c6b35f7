/*
 * Receives a request's JSON response, or an error message with a second, technical message.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface BookingCallback
{

    void onSuccess(JSONObject response);

    void onError(String errorMessage, String technicalMessage);
}
