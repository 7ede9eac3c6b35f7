package com.Zaltalin.TgApp;

/**
 * loadQuestionnaires starts a load and showContent releases the screen and model. Nothing works after
 * showContent.
 */
public interface QuestionnaireFragmentView {

    void showPage (int selectedTabId);

    void loadQuestionnaires (); void showContent ();
}
