/*
 * Outcome of a booking cancellation: the JSON reply on success, or an error code and message.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface CancelTaskBookingCallback {
    void onSuccess(JSONObject response);

    void onError(String code, String message);
}
