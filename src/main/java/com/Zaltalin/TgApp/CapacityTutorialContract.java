/*
 * Three calls from the tab: load the page, drop references on teardown, and handle clicks.
 */
package com.Zaltalin.TgApp;

/**
 * Presenter of the staff capacity tutorial page, as its tab calls it.
 */
public interface CapacityTutorialContract {

    void loadTutorial();

    void detach();

    /**
     * buttonId is the id of the clicked view; the close button ends the tutorial.
     */
    void onButtonClick(int buttonId);
}
