/*
 * Two exits, one for each outcome, and neither takes arguments.
 */
package com.Zaltalin.TgApp;

/**
 * View of ResultCallbackAdapter: where to go after an assignment succeeded (member selection again)
 * or failed (back to the main screen).
 */
public interface LoadCallback {

    void openMemberSelection();

    void openMainScreen();
}
