/*
 * Pairs a booking with its member for one list entry and exposes only getters.
 */
package com.Zaltalin.TgApp;

/**
 * One entry of a lesson's booking list: the booking and the member who made it.
 */
public class BookingWithMember {
    /**
     * No constructor or setter in this class assigns these fields, so an instance created with new
     * has a null booking and a null member.
     */
    private Booking booking;
    private Member member;

    public Booking getBooking() {
        return booking;
    }

    public Member getMember() {
        return member;
    }

    public static class Booking {
        private int id;
        private String checkIn;
        private int status;

        public int getId() {
            return id;
        }

        /**
         * Null while the member has not been checked in.
         */
        public String getCheckIn() {
            return checkIn;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Member fields are read-only here; name and surname come back separately, so callers join
     * them for a full name.
     */
    public static class Member {
        private int id;
        private String name;
        private String surname;
        private String photo;

        public String getName() {
            return name;
        }

        public String getSurname() {
            return surname;
        }

        public String getPhoto() {
            return photo;
        }
    }
}
