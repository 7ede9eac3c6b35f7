/*
 * Declares the settings screen presenter's start, item-click, dialog and release steps.
 */
package com.Zaltalin.TgApp;

public interface ConfigurationPresenter {
    void onStart();
    void loadUserScreen(long itemId, int xmlView);
    void onDialogConfirmed(String type);
    void release();
}
