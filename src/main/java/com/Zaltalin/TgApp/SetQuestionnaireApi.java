/*
 * Contract for saving questionnaire answers and for dropping pending save requests.
 */
package com.Zaltalin.TgApp;

import org.json.JSONArray;

public interface SetQuestionnaireApi {
    void saveQuestionnaire(SetQuestionnaireCallback callback, JSONArray questions);

    void cancelPendingRequests();
}
