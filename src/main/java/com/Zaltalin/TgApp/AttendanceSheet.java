/*
 * Parses the attendance reply into rooms, raw records and a flat grid of rows. The constructor
 * reads "Result" from the outer "d" object and only continues when it is "0". It then parses the
 * inner "d" string as a second JSON document holding the opening range, rooms and records. Steps
 * run range, records, rooms, then rows, because buildRows needs the other three. A JSONException
 * is logged and stops parsing, so any list not yet built stays null.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceSheet {

    /**
     * Null when the outer "d" object or its "Result" is missing.
     */
    private String result;

    private List<AttendanceRecord2> assistances;

    private List<Room2> rooms;

    private List<AttendanceRow> rows;

    public AttendanceSheet(JSONObject objet) {

        try {
            JSONObject d = objet.getJSONObject("d");
            result = d.getString("Result");

            if (result.equals("0")) {
                // The payload arrives as a JSON string inside the object, so it is parsed a second
                // time.
                String resultD = d.getString("d");

                JSONObject dDataObjet = new JSONObject(resultD);

                JSONArray times = dDataObjet.getJSONArray("AperturaCierre");
                JSONArray roomsJson = dDataObjet.getJSONArray("Salas");
                JSONArray assist = dDataObjet.getJSONArray("Asistencia");

                TimeRange timeRange = parseTimeRange(times);

                parseAssistances(assist);

                parseRooms(roomsJson);

                buildRows(timeRange);
            }

        } catch (JSONException e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    /**
     * For each room, one row per whole hour from min to max inclusive; Min 8 and Max 10 with two
     * rooms give six rows, ordered room by room. If min is greater than max, no rows are made.
     */
    private void buildRows(TimeRange timeRange) {
        rows = new ArrayList<>();

        for (Room2 room : rooms) {
            for (int hour = timeRange.getMinHour(); hour <= timeRange.getMaxHour(); hour++) {
                String time = hour + ":00";
                AttendanceRecord2 record = findAssistance(hour, room.getRoomId());

                int attendance;
                String monitorName;
                int h;
                if (record != null) {
                    attendance = record.getAttendance();
                    monitorName = record.getMonitorName();
                    h = record.getHour();
                } else {
                    attendance = 0;
                    monitorName = "";
                    h = 0;
                }

                // Pads hours below 10: 9 gives "09:00", while 14 stays "14:00".
                if (hour < 10)
                    time = "0" + time;

                AttendanceRow row = new AttendanceRow(room.getRoomId(), time, room.getRoomName(),
                        attendance, monitorName, h);

                rows.add(row);
            }
        }
    }

    /**
     * Returns the first record with the same room and hour, or null; later duplicates are ignored.
     * A full grid costs rooms × hours × records comparisons.
     */
    private AttendanceRecord2 findAssistance(int hour, int roomId) {

        AttendanceRecord2 record = null;
        boolean encontrado = false;
        Iterator<AttendanceRecord2> iterator = assistances.iterator();

        while (iterator.hasNext() && !encontrado) {

            AttendanceRecord2 current = iterator.next();

            if (current.getRoomId() == roomId) {
                if (current.getHour() == hour) {
                    record = current;
                    encontrado = true;
                }
            }
        }

        return record;
    }

    /**
     * Reads only the first element of "AperturaCierre"; a missing element or key throws
     * JSONException.
     */
    private TimeRange parseTimeRange(JSONArray times) throws JSONException {

        JSONObject timeObj = times.getJSONObject(0);

        int maxHour = timeObj.getInt("Max");
        int minHour = timeObj.getInt("Min");
        int day = timeObj.getInt("d");
        int month = timeObj.getInt("m");
        int year = timeObj.getInt("y");

        return new TimeRange(maxHour, minHour, day, month, year);
    }

    /**
     * Keeps the server's order, which sets the order of rooms in the grid and of positions in
     * getRoom.
     */
    private void parseRooms(JSONArray roomsJson) throws JSONException {

        rooms = new ArrayList<>();

        Room2 room;
        JSONObject roomJson;
        int roomId;
        String roomName;

        for (int i = 0; i < roomsJson.length(); i++) {
            roomJson = roomsJson.getJSONObject(i);

            roomId = roomJson.getInt("IdSala");
            roomName = roomJson.getString("Sala");
            room = new Room2(roomId, roomName);

            rooms.add(room);
        }
    }

    private void parseAssistances(JSONArray assist) throws JSONException {
        assistances = new ArrayList<>();

        AttendanceRecord2 record;
        JSONObject currentObj;
        int attendance;
        String date;
        int hour;
        String time;
        int assignedId;
        int monitorId;
        int roomId;
        String monitorName;

        for (int i = 0; i < assist.length(); i++) {

            currentObj = assist.getJSONObject(i);

            attendance = currentObj.getInt("Asistencia");
            date = currentObj.getString("Fecha");
            hour = currentObj.getInt("H");
            time = currentObj.getString("Hora");
            assignedId = currentObj.getInt("IdAsignada");
            monitorId = currentObj.getInt("IdMonitor");
            roomId = currentObj.getInt("IdSala");
            monitorName = currentObj.getString("Monitor");

            record = new AttendanceRecord2.Builder()
                    .withAttendance(attendance).withDate(date).withHour(hour).withTime(time)
                    .withAssignedId(assignedId).withMonitorId(monitorId).withRoomId(roomId)
                    .withMonitorName(monitorName).build();

            assistances.add(record);
        }
    }

    public List<AttendanceRow> getRows() {
        return rows;
    }

    public String getResult() {
        return result;
    }

    public List<AttendanceRecord2> getAssistances() {
        return assistances;
    }

    public List<Room2> getRooms() {
        return rooms;
    }
}
