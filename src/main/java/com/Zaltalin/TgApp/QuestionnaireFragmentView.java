package com.Zaltalin.TgApp;

/**
 * showEmpty starts a load and showContent releases the screen and model. Nothing works after
 * showContent.
 */
public interface QuestionnaireFragmentView {

    void showPage (int selectedTabId);

    void showEmpty (); void showContent ();
}
