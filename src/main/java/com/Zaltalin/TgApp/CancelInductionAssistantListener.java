/*
 * Receives the outcome of the cancel-assistant request: the response, or an error code and
 * message.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface CancelInductionAssistantListener
{
    void onSuccess(JSONObject response);

    void onError(String code, String message);
}
