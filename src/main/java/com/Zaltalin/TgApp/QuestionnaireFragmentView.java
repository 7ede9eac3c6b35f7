package com.Zaltalin.TgApp;

/**
 * loadQuestionnaires starts a load and release releases the screen and model. Nothing works after
 * release.
 */
public interface QuestionnaireFragmentView {

    void showPage (int selectedTabId);

    void loadQuestionnaires (); void release ();
}
