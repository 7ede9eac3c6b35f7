/*
 * Start and stop hooks of the detail page presenter; onStop releases the view.
 */
package com.Zaltalin.TgApp;

/**
 * Lifecycle of the presenter of the second "interaction with the club" page.
 */
public interface ClubInfoType1PresenterContract {
    void onStart();
    void onStop();
}
