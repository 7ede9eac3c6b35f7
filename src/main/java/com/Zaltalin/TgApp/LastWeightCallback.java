/*
 * Receives the last-weight request's outcome: either the reply JSON or two error strings.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface LastWeightCallback
{
    void onLastWeightLoaded(JSONObject response);
    void onLastWeightError(String titleError, String msgError);
}
