/*
 * Holds one staff member's free times for a task on a date. The two collection getters never
 * return null, so callers can loop over them directly.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Room;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Staff;

import java.util.ArrayList;

/**
 * One staff member's free times for a task on a date, read with Gson from the availability reply.
 */
public class TaskAvailability {

    private String date;
    private int duration;
    private String[] availableTimes;
    private Staff staff;
    private ArrayList<Room> rooms;

    public String getDate() {
        return date;
    }

    public int getDuration() {
        return duration;
    }

    public String[] getAvailableTimes() {
        // A missing list yields a new empty array on every call, so anything written into that
        // array is not kept.
        return availableTimes != null ? availableTimes : new String[0];
    }

    public Staff getStaff() {
        return staff;
    }

    public ArrayList<Room> getRooms() {
        // The same rule applies here: a new empty list is returned each time, and adding rooms to
        // it does not store them.
        return rooms != null ? rooms : new ArrayList<Room>();
    }
}
