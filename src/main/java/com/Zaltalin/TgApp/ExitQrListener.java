/*
 * Receives an exit QR post's JSON reply, or its error status and body text.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface ExitQrListener {

    void onSuccess(JSONObject result);

    void onError(String statusCode, String data);

}
