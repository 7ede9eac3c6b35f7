/*
 * Booking outcome: the JSON reply on success, or an error code and message.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface ScheduleTaskCallback {
    void onTaskScheduled(JSONObject response);

    void onScheduleTaskError(String code, String message);
}
