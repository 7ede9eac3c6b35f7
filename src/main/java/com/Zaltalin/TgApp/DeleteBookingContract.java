/*
 * Declares deleting a booking for an activity and cancelling pending deletions.
 */
package com.Zaltalin.TgApp;

public interface DeleteBookingContract
{

	void deleteBooking(DeleteBookingCallback listener, int actividadId, String connectionClientId);

	void cancelRequests();

}
