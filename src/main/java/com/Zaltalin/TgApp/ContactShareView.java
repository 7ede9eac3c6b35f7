/*
 * Lists the calls a presenter makes on the invitation-sharing screen: one-time setup, the WhatsApp
 * hand-off with a link and text, e-mail, generic and message feedback, a loading state, and
 * enabling the send button.
 */
package com.Zaltalin.TgApp;

/**
 * Display contract of the screen where the staff member shares an invitation by e-mail or
 * WhatsApp.
 */
public interface ContactShareView {
    void setupToolbar();

    void applyFonts();

    void setupListeners();

    void configureSoftInput();

    void shareToWhatsApp(String url, String content);

    void showEmailError();

    void showMessage(String message);

    void showGenericError();

    void showLoading();

    void hideLoading();

    void setSendEnabled(boolean isEnabled);
}
