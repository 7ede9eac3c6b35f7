/*
 * Loads a date's rooms and rows and saves one attendance entry, reporting through Callback;
 * getRoom and getRowsForRoom read the data from the last load.
 */
package com.Zaltalin.TgApp;

import java.util.List;

public interface AttendanceRepository2 {

    void loadAttendees(AttendanceRepository2.Callback v, String date);

    void saveAttendees(AttendanceRepository2.Callback v, AttendanceSaveRequest request);

    Room2 getRoom(int pos);

    List<AttendanceRow> getRowsForRoom(int roomId);

    void clearLoadCache();

    void clearSaveCache();

    interface Callback {

        void onLoaded(List<AttendanceRow> rows, List<Room2> rooms);

        void onSaved();

        void onError();
    }
}
