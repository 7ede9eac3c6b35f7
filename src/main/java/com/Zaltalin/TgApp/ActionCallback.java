package com.Zaltalin.TgApp;

/**
 * The generation screen as its SecondaryResultCallbackAdapter sees it: its two ways on.
 */
public interface ActionCallback {
    void isStaffLogin();

    void openQrScreen();
}
