/*
 * Three calls from the tab: load the page, release references when the tab is gone, and react to
 * clicks.
 */
package com.Zaltalin.TgApp;

/**
 * Presenter of the staff points tutorial page, as its tab calls it.
 */
public interface AwardsTutorialContract {

    void loadTutorial();

    void detach();

    /**
     * buttonId is the id of the clicked view; the close button ends the tutorial.
     */
    void onButtonClick(int buttonId);
}
