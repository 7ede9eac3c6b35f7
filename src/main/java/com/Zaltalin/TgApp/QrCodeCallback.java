/*
 * Receives a QR validation's JSON response, or an error message with a second, technical message.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface QrCodeCallback
{

    void onSuccess(JSONObject response);

    void onError(String errorMessage, String technicalMessage);
}
