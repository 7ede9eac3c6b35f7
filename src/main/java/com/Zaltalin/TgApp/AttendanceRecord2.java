/*
 * Holds one attendance entry parsed by AttendanceSheet from each item of the "Asistencia" array:
 * the count, the date, a numeric hour and a time text, an assigned id, the monitor's id and name,
 * and the room id. The nested Builder collects the same eight values through chained with-calls
 * and passes them to the constructor in order. Values never set keep Java defaults, 0 for ints and
 * null for strings. AttendanceSheet matches records to its hour grid by roomId and hour only, so
 * those two fields decide which row, if any, shows a record.
 */
package com.Zaltalin.TgApp;

public class AttendanceRecord2 {

    private int attendance;

    private String date;

    /**
     * Read from the "H" key and compared with each grid hour in AttendanceSheet.findAssistance.
     */
    private int hour;

    /**
     * Text from the "Hora" key; it plays no part in matching records to rows.
     */
    private String time;

    /**
     * Read from the "IdAsignada" key.
     */
    private int assignedId;

    private int monitorId;

    /**
     * Read from "IdSala"; together with hour it selects the grid row.
     */
    private int roomId;

    private String monitorName;

    public AttendanceRecord2(int attendance, String date, int hour, String time, int assignedId,
                             int monitorId, int roomId, String monitorName) {
        this.attendance = attendance;
        this.date = date;
        this.hour = hour;
        this.time = time;
        this.assignedId = assignedId;
        this.monitorId = monitorId;
        this.roomId = roomId;
        this.monitorName = monitorName;
    }

    public int getAttendance() {
        return attendance;
    }

    public void setAttendance(int attendance) {
        this.attendance = attendance;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getHour() {
        return hour;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getAssignedId() {
        return assignedId;
    }

    public void setAssignedId(int assignedId) {
        this.assignedId = assignedId;
    }

    public int getMonitorId() {
        return monitorId;
    }

    public void setMonitorId(int monitorId) {
        this.monitorId = monitorId;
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

    /**
     * Mutable collector in which each with-call returns the same builder; build can run more than
     * once, and each time it creates a new record from the current values.
     */
    public static final class Builder {

        private int attendance;
        private String date;
        private int hour;
        private String time;
        private int assignedId;
        private int monitorId;
        private int roomId;
        private String monitorName;

        public Builder withAttendance(int attendance) {
            this.attendance = attendance;
            return this;
        }

        public Builder withDate(String date) {
            this.date = date;
            return this;
        }

        public Builder withHour(int hour) {
            this.hour = hour;
            return this;
        }

        public Builder withTime(String time) {
            this.time = time;
            return this;
        }

        public Builder withAssignedId(int assignedId) {
            this.assignedId = assignedId;
            return this;
        }

        public Builder withMonitorId(int monitorId) {
            this.monitorId = monitorId;
            return this;
        }

        public Builder withRoomId(int roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder withMonitorName(String monitorName) {
            this.monitorName = monitorName;
            return this;
        }

        public AttendanceRecord2 build() {
            return new AttendanceRecord2(attendance, date, hour, time,
                    assignedId, monitorId, roomId, monitorName);
        }
    }
}
