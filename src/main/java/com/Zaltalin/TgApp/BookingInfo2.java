/*
 * Gson data holder for a session's booking settings: schedule id, places already booked,
 * open-access and reservable flags, staff-validation flag, online seat limit, seats per row and
 * numbered-seat flag.
 */
package com.Zaltalin.TgApp;

import com.google.gson.annotations.SerializedName;

public class BookingInfo2 {

    /**
     * The JSON key idSchedule maps to scheduleId. It is 0 when absent.
     */
    @SerializedName("idSchedule")
    private int scheduleId;
    @SerializedName("bookedPlaces")
    private int bookedPlaces;
    /**
     * isAccessOpen, isReservable and isNumberedSeat drop their "is" prefix in Java. Four of the
     * five flags that AccessOptionsListener.applyOptions takes appear in this class; the fifth,
     * isBookingRelease, lives in ScheduleAccess.
     */
    @SerializedName("isAccessOpen")
    private boolean accessOpen;
    @SerializedName("isReservable")
    private boolean reservable;
    /**
     * Unlike the other flags, this JSON key has no "is" prefix, so the annotation string must stay
     * exactly as written for Gson to match it.
     */
    @SerializedName("mustStaffByStaff")
    private boolean mustStaffByStaff;
    /**
     * The two seat counts are ints that default to 0 when absent. A layout that divides by
     * seatByRow would need to guard against that 0.
     */
    @SerializedName("maxSeatOnline")
    private int maxSeatOnline;
    @SerializedName("seatByRow")
    private int seatByRow;
    @SerializedName("isNumberedSeat")
    private boolean numberedSeat;

    public BookingInfo2() {
    }

    public int getScheduleId() {
        return scheduleId;
    }

    public void setScheduleId(int scheduleId) {
        this.scheduleId = scheduleId;
    }

    public int getBookedPlaces() {
        return bookedPlaces;
    }

    public void setBookedPlaces(int bookedPlaces) {
        this.bookedPlaces = bookedPlaces;
    }

    public boolean isAccessOpen() {
        return accessOpen;
    }

    public void setAccessOpen(boolean accessOpen) {
        this.accessOpen = accessOpen;
    }

    public boolean isReservable() {
        return reservable;
    }

    public void setReservable(boolean reservable) {
        this.reservable = reservable;
    }

    public boolean isMustStaffByStaff() {
        return mustStaffByStaff;
    }

    public void setMustStaffByStaff(boolean mustStaffByStaff) {
        this.mustStaffByStaff = mustStaffByStaff;
    }

    public int getMaxSeatOnline() {
        return maxSeatOnline;
    }

    public void setMaxSeatOnline(int maxSeatOnline) {
        this.maxSeatOnline = maxSeatOnline;
    }

    public int getSeatByRow() {
        return seatByRow;
    }

    public void setSeatByRow(int seatByRow) {
        this.seatByRow = seatByRow;
    }

    public boolean isNumberedSeat() {
        return numberedSeat;
    }

    public void setNumberedSeat(boolean numberedSeat) {
        this.numberedSeat = numberedSeat;
    }
}
