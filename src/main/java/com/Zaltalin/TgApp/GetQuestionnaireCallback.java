/*
 * Questionnaire load outcome: the JSON reply, or an error code and message.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface GetQuestionnaireCallback {
    void onQuestionnaireLoaded(JSONObject response);

    void onQuestionnaireError(String code, String message);
}
