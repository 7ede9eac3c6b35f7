/*
 * User actions that the attendance screen forwards to its presenter.
 */
package com.Zaltalin.TgApp;

public interface AttendancePresenter2 {

    void onRefresh();

    void detach();

    void onRowSelected(AttendanceRow row);

    void onSave();

    void onReset();

    void onRoomSelected(int roomPosition);

    void onDateChanged(FormattedDate formattedDate);
}
