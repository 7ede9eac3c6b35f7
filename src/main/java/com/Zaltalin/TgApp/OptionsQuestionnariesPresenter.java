/*
 * Calls the list screen makes on its presenter: show the data it was opened with, open one
 * questionnaire, and release the view.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

/**
 * Presenter of the answered/pending questionnaire list.
 */
public interface OptionsQuestionnariesPresenter {
    void showQuestionnaireData(ArrayList<Questionnarie> questionnaires, String name, String photoUrl, int type);
    void openQuestionnaire(Questionnarie questionnaire);
    /**
     * Called when the screen goes away: the view is released.
     */
    void detachView();
}
