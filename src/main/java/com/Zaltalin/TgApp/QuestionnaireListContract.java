/*
 * Pairs three push methods with a Callback that carries the same three values back;
 * QuestionnaireStore implements it by storing each value and passing it on to its Callback.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

public interface QuestionnaireListContract {

    interface Callback {
        void onUserInfo(String userName, String userPhotoUrl);
        void onQuestionnaires(ArrayList<Questionnarie> questionnaires);
        void onAnsweredCount(int count);
    }

    void showAnsweredCount(int count);
    void showUserInfo(String userName, String userPhotoUrl);
    void showQuestionnaires(ArrayList<Questionnarie> questionnaires);
}
