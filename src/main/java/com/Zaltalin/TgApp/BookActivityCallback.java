/*
 * Two outcomes of a booking: the raw server response, or a pair of messages on error.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

/**
 * Receives the result of booking a member into a lesson.
 */
public interface BookActivityCallback {

    void onBookSuccess(JSONObject response);

    void onBookError(String errorMessage, String technicalMessage);
}
