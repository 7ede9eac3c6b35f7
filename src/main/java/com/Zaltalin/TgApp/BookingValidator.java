/*
 * Contract for posting a booking validation for a classroom and schedule, and for cancelling
 * pending requests.
 */
package com.Zaltalin.TgApp;

public interface BookingValidator
{

    void validateBooking(BookingCallback listener, int classRoomId, int scheduleId);

    void cancelRequests();
}
