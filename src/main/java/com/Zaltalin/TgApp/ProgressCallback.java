package com.Zaltalin.TgApp;

/**
 * View of the QR error screen: window setup, fonts, listeners, the message shown, and closing.
 */
public interface ProgressCallback {

    void setupWindow();

    /**
     * Receives the message as a string.
     */
    void showSubtitle(String message);

    void applyFonts();

    void setClickListeners();

    void closeScreen();
}
