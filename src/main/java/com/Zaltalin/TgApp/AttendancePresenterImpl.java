/*
 * Mediates between an AttendanceRowView and an AttendanceRepository2. View actions start loads or
 * saves, and the repository answers through the Callback methods this class implements. Every
 * entry point checks view first, because detach sets it to null and replies can arrive after that.
 * A save is built only from selectedRow; after a successful save the editor is reset and the sheet
 * for the selected date is loaded again. After each load, the rows shown are narrowed to the room
 * the view has selected.
 */
package com.Zaltalin.TgApp;

import java.util.List;

public class AttendancePresenterImpl
        implements AttendanceRepository2.Callback, AttendancePresenter2 {

    private final AttendanceRepository2 repository;
    private AttendanceRowView view;
    /**
     * Row last picked for editing; nothing here clears it, so later saves keep using it until
     * another row is picked.
     */
    private AttendanceRow selectedRow;

    public AttendancePresenterImpl(AttendanceRowView view,
                                   AttendanceRepository2 repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void onRefresh() {
        if (view != null) {
            String currentDate = formatCurrentDate();
            view.showLoading();
            repository.loadAttendees(this, currentDate);
        }
    }

    /**
     * Turns the view's selected date text into the string sent with a load, through AppUtils.
     */
    private String formatCurrentDate() {
        FormattedDate formattedDate = view.getSelectedDate();
        return AppUtils.convertMonthNameDate(formattedDate.getText());
    }

    @Override
    public void detach() {
        view = null;
    }

    @Override
    public void onRowSelected(AttendanceRow row) {
        if (view != null) {
            selectedRow = row;
            view.showSelectedRow(row);
        }
    }

    @Override
    public void onSave() {
        if (view != null) {
            view.showLoading();
            // With no selected row no request is built and nothing is sent.
            AttendanceSaveRequest request = buildSaveRequest();
            if (request != null) {
                repository.saveAttendees(this, request);
            }
        }
    }

    private AttendanceSaveRequest buildSaveRequest() {
        AttendanceSaveRequest request = null;
        if (selectedRow != null) {
            String date = AppUtils.formatDateSlashYmd(
                    view.getSelectedDate().getDate());
            // Empty input counts as 0, and "12" becomes 12; text that is not a number makes
            // parseInt throw NumberFormatException.
            int attendanceValue = view.getAttendanceInput().isEmpty() ?
                    0 : Integer.parseInt(view.getAttendanceInput());
            // The hour is taken from the row's time label rather than its hour field, which
            // AttendanceSheet sets to 0 for slots with no record.
            int hour = AppUtils.getHourFromTime(selectedRow.getTime());
            request = new AttendanceSaveRequest(
                    date, selectedRow.getRoomId(), attendanceValue, hour);
        }
        return request;
    }

    @Override
    public void onReset() {
        if (view != null) {
            resetView();
        }
    }

    @Override
    public void onDateChanged(FormattedDate formattedDate) {
        if (view != null) {
            view.hideEditor();
            view.showLoading();
            // Loads with the date passed in rather than reading the view's selection.
            String dateString = AppUtils.convertMonthNameDate(
                    formattedDate.getText());
            repository.loadAttendees(this, dateString);
        }
    }

    @Override
    public void onRoomSelected(int roomPosition) {
        if (view != null) {
            resetView();
            loadRoomRows(roomPosition);
        }
    }

    @Override
    public void onLoaded(List<AttendanceRow> rows, List<Room2> rooms) {
        if (view != null) {
            view.hideLoading();
            view.showRows(rows);
            view.showRooms(rooms);
            loadRoomRows(view.getSelectedRoomPosition());
        }
    }

    @Override
    public void onSaved() {
        if (view != null) {
            resetView();
            String date = formatCurrentDate();
            // Reloading after a save brings the stored values back into the grid.
            repository.loadAttendees(this, date);
        }
    }

    @Override
    public void onError() {
        if (view != null) {
            view.hideLoading();
            view.showError();
        }
    }

    /**
     * When the repository has no rooms, getRoom returns null and the rows on screen are left as
     * they are.
     */
    private void loadRoomRows(int roomPosition) {
        Room2 room = repository.getRoom(roomPosition);
        if (room != null) {
            List<AttendanceRow> rows = repository.getRowsForRoom(room.getRoomId());
            view.showRows(rows);
        }
    }

    private void resetView() {
        view.hideEditor();
        view.clearEditor();
    }
}
