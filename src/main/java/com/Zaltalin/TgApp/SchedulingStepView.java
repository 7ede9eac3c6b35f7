/*
 * Scheduling step hooks: messages by text or resource, staff login, QR screen and closing.
 */
package com.Zaltalin.TgApp;

public interface SchedulingStepView {
    void showMessage(String text);

    void showMessageRes(int resInt);

    void isStaffLogin();

    void openQrScreen();

    void close();
}
