/*
 * A name-based search plus cancellation of its pending requests.
 */
package com.Zaltalin.TgApp;

/**
 * A request by name whose result arrives through a CancelBookingCallback.
 */
public interface CancelBookingApi {

    void searchUsers(CancelBookingCallback listener, String name);

    void cancelRequests();
}
