/*
 * Immutable set of lesson counters, all set once in the constructor and never changed.
 */
package com.Zaltalin.TgApp;

/**
 * The counters shown above a lesson's bookings: capacity, booked places and members checked in.
 */
public class BookingCounters {
    private final int waiting;
    private final int capacity;
    private final int bookedCount;
    private final int attendeesCount;

    /**
     * Arguments come in the order waiting, capacity, booked, attendees; two swapped ints still
     * compile, so callers must keep this order.
     */
    public BookingCounters(int waiting, int capacity, int bookedCount, int attendeesCount) {
        this.waiting = waiting;
        this.capacity = capacity;
        this.bookedCount = bookedCount;
        this.attendeesCount = attendeesCount;
    }

    public int getCapacity() {
        return capacity;
    }

    public int getBookedCount() {
        return bookedCount;
    }

    public int getAttendeesCount() {
        return attendeesCount;
    }
}
