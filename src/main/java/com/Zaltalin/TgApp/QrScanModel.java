package com.Zaltalin.TgApp;

/**
 * Looks up a scanned QR code and reports the outcome through one of four listener methods, with
 * hooks to stop or cancel.
 */
public interface QrScanModel {

    void cancelRequests();

    void stop();

    void search(String qr, QrScanListener listener);

    interface QrScanListener {

        void showSuccess(String title, String message, String button);

        void showError(String title, String message, String button);

        void showWarning(String title, String message, String button);

        void showEmpty();
    }
}
