/*
 * Task-member fetch outcome: the JSON reply on success, or a bare failure otherwise.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface TaskMemberCallback {
    void onSuccess(JSONObject response);

    void onFailure();
}
