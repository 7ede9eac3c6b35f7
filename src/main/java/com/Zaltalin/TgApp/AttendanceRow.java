/*
 * One cell of the attendance grid, per room and hour, built by AttendanceSheet.buildRows. roomId
 * lets ApiAttendanceRepository filter rows by room.
 */
package com.Zaltalin.TgApp;

public class AttendanceRow {

    /**
     * Slot label such as "09:00", always present even when no record matches.
     */
    private String time;

    private String roomName;

    private int attendance;

    private int roomId;

    private String monitorName;

    /**
     * Copied from the matching record and 0 when none exists, so it can differ from time; in that
     * case attendance is also 0 and monitorName is empty.
     */
    private int hour;

    public AttendanceRow(int roomId, String time, String roomName, int attendance,
                         String monitorName, int hour) {
        this.roomId = roomId;
        this.time = time;
        this.roomName = roomName;
        this.attendance = attendance;
        this.monitorName = monitorName;
        this.hour = hour;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public int getAttendance() {
        return attendance;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public int getRoomId() {
        return roomId;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public String getMonitorName() {
        return monitorName;
    }

    public void setMonitorName(String monitorName) {
        this.monitorName = monitorName;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }
}
