/*
 * Declares loading an activity's booking places and cancelling a pending load.
 */
package com.Zaltalin.TgApp;

public interface BookingPlacesContract
{

	void getBookingPlaces(BookingPlacesCallback listener, int actividadId);

	void cancelRequests();

}
