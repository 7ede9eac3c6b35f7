/*
 * Immutable row of the check-in list; every field is final and set once in the constructor.
 */
package com.Zaltalin.TgApp;

/**
 * One booking of a lesson as the staff check-in list shows it.
 */
public class BookingItem {
    private final int id;
    private final String photo;
    private final String name;
    private final boolean checkedIn;
    private final int status;

    public BookingItem(int id, String photo, String name, boolean checkedIn, int status) {
        this.id = id;
        this.photo = photo;
        this.name = name;
        this.checkedIn = checkedIn;
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public String getPhoto() {
        return photo;
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the same stored name as getName; no surname is joined here.
     */
    public String getFullName() {
        return name;
    }

    /**
     * Kept as a flag; no check-in time is stored.
     */
    public boolean isCheckedIn() {
        return checkedIn;
    }

    /**
     * Raw booking status code, passed through unchanged.
     */
    public int getStatus() {
        return status;
    }
}
