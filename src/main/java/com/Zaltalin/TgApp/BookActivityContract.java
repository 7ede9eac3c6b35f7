/*
 * Declares booking an activity, optionally with a seat, and cancelling pending bookings.
 */
package com.Zaltalin.TgApp;

public interface BookActivityContract
{

	void bookActivity(BookActivityCallback2 listener, boolean forceLoad, int actividadId, String connectionClientId, boolean hasSeat, int bookedSeat);

	void cancelRequests();

}
