package com.Zaltalin.TgApp;

/**
 * View of the QR reader screen: window setup, camera start, loading, error display and closing.
 */
public interface TutorialCallback {

    void closeActivity();

    void showLoading();

    void hideLoading();

    void showError(String message);

    void openQrScreen();

    void setupWindow();
}
