/*
 * The presenter passes the whole questionnaire as one ListPair and toggles three show/hide pairs:
 * the sending dialog, sync and save.
 */
package com.Zaltalin.TgApp;

/**
 * The IPAQ questionnaire screen as its presenter drives it.
 */
public interface IpaqView {
    void setupToolbar();
    void applyFonts();
    void setupListeners();
    void showQuestionnaire(ListPair questionnaire);
    void closeScreen();
    void showGetDataError();
    void showSendError();
    void showSendingDialog();
    void hideSendingDialog();
    void showSync();
    void hideSync();
    void showSave();
    void hideSave();
}
