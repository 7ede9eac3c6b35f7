/*
 * The screen sets up its toolbar, fonts and click listener, the presenter fills in titles, user
 * info, list and empty state, and openQuestionnaire moves on to one item.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;

import java.util.ArrayList;

/**
 * The screen listing the answered or the pending questionnaires.
 */
public interface OptionsQuestionnariesView {
    void setupToolbar();
    void applyFonts();
    void setListClickListener();
    void showTitles(int type);
    void showUserInfo(String name, String photoUrl);
    void showQuestionnaires(ArrayList<Questionnarie> questionnaires);
    void openQuestionnaire(Questionnarie questionnaire);
    void setEmptyState(boolean empty);
}
