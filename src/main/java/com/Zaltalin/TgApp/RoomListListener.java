/*
 * Receives the room list reply as JSON, or an error status and body text.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface RoomListListener {

    void onSuccess(JSONObject result);

    void onError(String statusCode, String data);

}
