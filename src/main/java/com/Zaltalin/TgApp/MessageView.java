package com.Zaltalin.TgApp;

/**
 * Sink for user-facing messages plus loading and empty-state toggles.
 */
public interface MessageView {
    void showInfoMessage(String str);

    void showWarningMessage(String str);

    void showMessage(String str);

    void showErrorMessage(String str);

    void showLoading();

    void hideLoading();

    void showEmpty();

    void hideEmpty();

    void close();
}
