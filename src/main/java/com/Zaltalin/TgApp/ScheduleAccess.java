/*
 * Gson data holder for a session's access window: start times with and without a booking, the time
 * bookings are released, the access end time, and whether booking release applies.
 */
package com.Zaltalin.TgApp;

import com.google.gson.annotations.SerializedName;

public class ScheduleAccess {

    /**
     * All four times are kept as unparsed strings, and nothing here checks their format or order.
     */
    @SerializedName("startTimeAccessWithBooking")
    private String startTimeWithBooking;
    /**
     * The key spells WithOut with a capital O, and the annotation must match it exactly for Gson
     * to fill this field.
     */
    @SerializedName("startTimeAccessWithOutBooking")
    private String startTimeWithoutBooking;
    @SerializedName("startTimeBookingRelease")
    private String startTimeBookingRelease;
    @SerializedName("endTimeAccess")
    private String endTimeAccess;
    /**
     * The key isBookingRelease maps to bookingRelease. This is the fifth flag that
     * AccessOptionsListener.applyOptions takes; the other four live in BookingInfo2.
     */
    @SerializedName("isBookingRelease")
    private boolean bookingRelease;

    public ScheduleAccess() {
    }

    public String getStartTimeWithBooking() {
        return startTimeWithBooking;
    }

    public void setStartTimeWithBooking(String startTimeWithBooking) {
        this.startTimeWithBooking = startTimeWithBooking;
    }

    public String getStartTimeWithoutBooking() {
        return startTimeWithoutBooking;
    }

    public void setStartTimeWithoutBooking(String startTimeWithoutBooking) {
        this.startTimeWithoutBooking = startTimeWithoutBooking;
    }

    public String getStartTimeBookingRelease() {
        return startTimeBookingRelease;
    }

    public void setStartTimeBookingRelease(String startTimeBookingRelease) {
        this.startTimeBookingRelease = startTimeBookingRelease;
    }

    public String getEndTimeAccess() {
        return endTimeAccess;
    }

    public void setEndTimeAccess(String endTimeAccess) {
        this.endTimeAccess = endTimeAccess;
    }

    public boolean isBookingRelease() {
        return bookingRelease;
    }

    public void setBookingRelease(boolean bookingRelease) {
        this.bookingRelease = bookingRelease;
    }
}
