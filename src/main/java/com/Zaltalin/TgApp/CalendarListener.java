/*
 * Callback that receives a calendar request's raw JSON response or its two error labels.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface CalendarListener {
    void onCalendarResponse(JSONObject response);

    void onCalendarError(String result, String description);
}
