/*
 * Screen callbacks for showing info, warning, error and success messages by id, opening the QR
 * screen, staff login, dismissal and hiding progress.
 */
package com.Zaltalin.TgApp;

public interface MessageView2 {

    void showInfoMessage(String messageID);

    void showWarning(String messageID);

    void showErrorMessage(String messageID);

    void showSuccessMessage(String messageID);

    void openQrScreen();

    void isStaffLogin();

    void showSuccess();

    void dismiss();

    void hideProgress();
}
