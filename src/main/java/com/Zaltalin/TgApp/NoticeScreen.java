/*
 * Steps the QR screen offers its presenter: setup of window, style and listeners; the camera and
 * scan count; progress while sending; then points, a message or closing.
 */
package com.Zaltalin.TgApp;

/**
 * Display contract of the app-download QR screen: camera, one read at a time, progress while the
 * read code is sent, and the result.
 */
public interface NoticeScreen {
    void setupWindow();

    void applyStyle();

    void setupListeners();

    void startCamera();

    void resetScanCount();

    void showProgress();

    void hideProgress();

    void refreshPoints();

    void showMessage(String message);

    void closeScreen();
}
