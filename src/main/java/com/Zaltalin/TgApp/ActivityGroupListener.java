/*
 * Callback that receives an activity group request's raw JSON response or its two error labels.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface ActivityGroupListener {
    void onActivityGroupResponse(JSONObject response);

    void onActivityGroupError(String result, String description);
}
