/*
 * Scheduling list screen hooks: empty state, staff login, QR screen and refresh.
 */
package com.Zaltalin.TgApp;

public interface SchedulingScreenView {
    void showEmptyState();

    void isStaffLogin();

    void openQrScreen();

    void refresh();
}
