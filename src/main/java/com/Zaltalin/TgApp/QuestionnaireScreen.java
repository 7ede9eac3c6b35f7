/*
 * Declares what the questionnaire list screen must do: show user info, the count, the list or an
 * empty state, open a questionnaire or the QR screen, and show loading or hide content.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

public interface QuestionnaireScreen {

    void showUserInfo(String userName, String userPhotoUrl);

    void openQuestionnaire(Questionnarie questionnaire);

    void showCount(int count);

    void showQuestionnaires(ArrayList<Questionnarie> questionnaires);

    void openQrScreen();

    void setEmptyState(boolean state);

    void showLoading();

    void hideContent();
}
