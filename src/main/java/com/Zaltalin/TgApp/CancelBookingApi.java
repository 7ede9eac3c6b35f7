package com.Zaltalin.TgApp;

/**
 * A request by name whose result arrives through a CancelBookingCallback.
 */
public interface CancelBookingApi {

    void cancelBooking(CancelBookingCallback listener, String name);

    void cancelRequests();
}
