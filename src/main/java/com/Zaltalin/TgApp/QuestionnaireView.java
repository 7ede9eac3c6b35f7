/*
 * Declares the presenter side of the questionnaire list: push data for display, open one
 * questionnaire, and detach from the screen.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

public interface QuestionnaireView {
    void detachView();

    void openQuestionnaire(Questionnarie questionnaire);

    void showQuestionnaireData(ArrayList<Questionnarie> questionnaires, String userName, String photoUrl, int answeredCount);
}
