/*
 * Screen operations the settings presenter drives: terms, loading, errors, navigation to login.
 */
package com.Zaltalin.TgApp;

public interface SettingsView {
    void showTerms(String content, boolean shouldChange);
    void hideLoading();
    void showError();
    void navigateToLogin();
}
