/*
 * Contract for loading the induction questionnaire, submitting the chosen options and reading the
 * user's name and photo URL. LoaderView is the callback side, through which load, submit and
 * validation outcomes reach the presenter.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Induction.Data.InductionQuestionnaireDbo;

import org.json.JSONException;

public interface InductionQuestionnaireLoader
{
    void loadQuestionnaire();

    void submitAnswers(InductionQuestionnaireDbo questionnaire) throws JSONException;

    void cancelLoading();

    void release();

    String getUserPhotoUrl();

    String getUserName();


    interface LoaderView
    {
        void onAnswersSubmitted();

        void showQuestionnaire(InductionQuestionnaireDbo questionnaire);

        void showError(String code, String message);

        void showUnansweredQuestions();

        void showSubmitError(String errorCode, String errorMessage);
    }
}
