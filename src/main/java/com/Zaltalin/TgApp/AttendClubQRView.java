/*
 * Calls the QR attendance flow makes on its screen: pause and resume the scanner, toggle loading,
 * and show a result with an icon and a message.
 */
package com.Zaltalin.TgApp;

/**
 * Screen where the member scans the club's QR to register a visit.
 */
public interface AttendClubQRView {

    void pauseScanner();

    void resumeScanner();

    void showLoading();

    void hideLoading();

    void showResultView();

    void hideResultView();

    /**
     * Shows again the last result after the view is rebuilt.
     */
    void restoreResultView();

    void showSuccessIcon();

    void showErrorIcon();

    void showMessage(String title, String message, String button);
}
