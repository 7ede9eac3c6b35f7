/*
 * Declares the questionnaire screen's view operations: two tab lists with user name and photo, tab
 * texts and click listeners, fonts, progress and an empty state.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

public interface QuestionnaireFragmentScreen {

    void showPendingList(ArrayList<Questionnarie> pendingQuestionnaires,
                         String userName, String userPhotoUrl);

    void showAnsweredList(ArrayList<Questionnarie> answeredQuestionnaires,
                          String userName, String userPhotoUrl);

    void removeTabClickListeners();

    void applyFonts();
    void setTabClickListeners();

    void showUserInfo(String userName, String userPhotoUrl);

    /**
     * Takes the root View to bind child views from.
     */
    void bindViews(View view);

    void showProgress();

    void setTabTexts();

    void setEmptyState(boolean value);

    void hideProgress();
}
