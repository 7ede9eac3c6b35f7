/*
 * Two outcomes of loading a lesson's bookings: the raw response, or messages on error.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

/**
 * Receives a lesson's booking list.
 */
public interface BookingsScheduleCallback {

    void onScheduleSuccess(JSONObject response);

    void onScheduleError(String errorMessage, String technicalMessage);
}
