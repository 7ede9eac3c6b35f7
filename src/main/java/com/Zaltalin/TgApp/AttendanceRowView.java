/*
 * Calls the room capacity presenter makes on its screen: loading and error states, the room and
 * row lists, the row editor, and the date and attendance inputs that the presenter reads back.
 */
package com.Zaltalin.TgApp;

import java.util.List;

/**
 * The room capacity screen as AttendancePresenterImpl drives it.
 */
public interface AttendanceRowView {

    void showLoading();

    void hideLoading();

    void showError();

    /**
     * The attendance rows (one per room and hour) of the selected room.
     */
    void showRows(List<AttendanceRow> rows);

    /**
     * The rooms offered by the room picker.
     */
    void showRooms(List<Room2> rooms);

    int getSelectedRoomPosition();

    void showSelectedRow(AttendanceRow row);

    void hideEditor();

    void clearEditor();

    FormattedDate getSelectedDate();

    /**
     * Raw text of the attendance field; may be empty.
     */
    String getAttendanceInput();
}
