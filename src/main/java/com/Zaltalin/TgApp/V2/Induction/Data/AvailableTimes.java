/*
 * Holds one bookable slot as a read-only value: the constructor sets all seven fields and there
 * are no setters, so a slot never changes after it is built. hour and date are kept as the texts
 * they were given, with no parsing or checks.
 */
package com.Zaltalin.TgApp.V2.Induction.Data;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.Room;

/**
 * One bookable slot: a time with the staff member, room and duration it belongs to.
 */
public class AvailableTimes {

    private int duration;
    private String hour;
    private int idStaff;
    private String name;
    private String lastName;
    /**
     * The room comes from the ActivitiesV2 Dbo types, the same Room type that TaskAvailability
     * lists.
     */
    private Room room;
    private String date;

    public AvailableTimes(int duration, String hour, int idStaff, String name, String lastName,
                          Room room, String date) {
        this.duration = duration;
        this.hour = hour;
        this.idStaff = idStaff;
        this.name = name;
        this.lastName = lastName;
        this.room = room;
        this.date = date;
    }

    public int getDuration() {
        return duration;
    }

    public String getHour() {
        return hour;
    }

    public int getIdStaff() {
        return idStaff;
    }

    public String getName() {
        return name;
    }

    public String getLastName() {
        return lastName;
    }

    public Room getRoom() {
        return room;
    }

    public String getDate() {
        return date;
    }
}
