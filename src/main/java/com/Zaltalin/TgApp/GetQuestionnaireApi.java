/*
 * Contract for loading the induction questionnaire and for cancelling pending loads.
 */
package com.Zaltalin.TgApp;

public interface GetQuestionnaireApi {
    void fetchQuestionnaire(GetQuestionnaireCallback callback);

    void cancelPendingRequests();
}
