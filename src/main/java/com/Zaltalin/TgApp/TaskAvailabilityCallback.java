/*
 * Availability outcome: the JSON reply on success, or a bare failure signal.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface TaskAvailabilityCallback {
    void onSuccess(JSONObject response);

    void onFailure();
}
