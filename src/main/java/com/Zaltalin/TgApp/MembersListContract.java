/*
 * Most calls take the AttendanceListener that receives their result, so a caller can pass a
 * different listener each time. stop, cancelPendingRequests, clearData and reset take none.
 */
package com.Zaltalin.TgApp;

import java.util.List;

/**
 * Model of a lesson's check-in: its bookings, the member search, booking a member and validating
 * a booking. Results come back through the AttendanceListener passed in.
 */
public interface MembersListContract {

    void setLimit(int limit);

    /**
     * Parses directly from a query text and returns the list, with no listener involved.
     */
    List<BookingItem> parseBookings(String queryText);

    boolean isCheckInMode();

    void loadBookings(AttendanceListener view, int schedule);

    void stop();

    void fetchBookings(AttendanceListener view, String name);

    void cancelPendingRequests();

    void bookMember(AttendanceListener view, int bookingId, int memberId);

    void updateBookingStatus(AttendanceListener view, int bookingId, int scheduleId);

    void clearData();

    void reset();

    interface AttendanceListener {

        /**
         * The bookings and their counters arrive together in one call.
         */
        void showBookings(List<BookingItem> bookings, BookingCounters counters);

        void showMembers(List<MemberSummary> members);

        void showError(String message);

        void onEmptyResult();

        /**
         * A booking was validated.
         */
        void onBookingValidated();

        /**
         * A member was booked; his booking is being validated.
         */
        void onRetry();
    }
}
