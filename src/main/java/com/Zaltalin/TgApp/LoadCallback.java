package com.Zaltalin.TgApp;

/**
 * The assign-success screen as its ResultCallbackAdapter sees it: its two ways on.
 */
public interface LoadCallback {
    void isStaffLogin();

    void openQrScreen();
}
