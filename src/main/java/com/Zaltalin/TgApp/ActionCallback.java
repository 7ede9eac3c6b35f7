/*
 * Callback with two navigation targets: member selection or the main screen.
 */
package com.Zaltalin.TgApp;

/**
 * View of SecondaryResultCallbackAdapter; same contract as LoadCallback, declared separately.
 */
public interface ActionCallback {

    void openMemberSelection();

    void openMainScreen();
}
