/*
 * Start and stop hooks of the list page presenter; onStop releases the view.
 */
package com.Zaltalin.TgApp;

/**
 * Lifecycle of the presenter of the first "interaction with the club" page.
 */
public interface ClubInfoType2PresenterContract {
    void onStart();
    void onStop();
}
