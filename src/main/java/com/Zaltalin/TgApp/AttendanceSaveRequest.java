/*
 * Immutable value: all four fields are final and set once by the constructor with no checks, so
 * the caller validates date, room, attendance and hour.
 */
package com.Zaltalin.TgApp;

/**
 * One room's attendance at one hour of a date, as the capacity screen saves it.
 */
public class AttendanceSaveRequest {

    /**
     * The date is kept as the caller's text; no format is enforced here.
     */
    private final String date;
    private final int roomId;
    private final int attendance;
    private final int hour;

    public AttendanceSaveRequest(String date, int roomId, int attendance, int hour) {
        this.date = date;
        this.roomId = roomId;
        this.attendance = attendance;
        this.hour = hour;
    }

    public String getDate() {
        return date;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getAttendance() {
        return attendance;
    }

    public int getHour() {
        return hour;
    }
}
