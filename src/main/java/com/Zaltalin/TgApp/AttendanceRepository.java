/*
 * Data source for the attendance screen. It looks up staff by id or by list position, exposes the
 * staff list and the current-day permission, submits a record, and reports the outcome through
 * AttendanceCallback.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;

import java.util.List;

public interface AttendanceRepository {
    int indexOfStaff(int staffId);

    void submitAttendance(AttendanceCallback callback, AttendanceRecord record);

    void cancelRequests();

    /**
     * The implementation treats the argument as a list position, not as a staff id.
     */
    ListStaffDbo getStaff(int staffId);

    List<ListStaffDbo> getStaffList();

    boolean hasPermission();

    interface AttendanceCallback {
        void onSuccess();

        void onError(String message);
    }
}
