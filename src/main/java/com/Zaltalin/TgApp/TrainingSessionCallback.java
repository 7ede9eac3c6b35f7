/*
 * Receives the training session request's outcome: either the reply JSON or two error strings.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface TrainingSessionCallback
{
    void onSessionLoaded(JSONObject response);
    void onSessionError(String titleError, String msgError);
}
