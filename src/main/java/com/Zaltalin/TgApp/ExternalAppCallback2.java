/*
 * Receives the result of an external-app load: the JSON response on success, or a failure signal
 * with no details.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface ExternalAppCallback2 {
    void onDataReceived(JSONObject data);

    void onLoadFailed();
}
