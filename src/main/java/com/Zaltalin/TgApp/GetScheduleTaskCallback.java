/*
 * Schedule fetch outcome: the JSON reply, or an error code and message.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface GetScheduleTaskCallback {
    void onScheduleTaskLoaded(JSONObject response);

    void onScheduleTaskLoadError(String code, String message);
}
