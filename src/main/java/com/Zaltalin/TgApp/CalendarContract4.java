/*
 * Declares loading a calendar page, with or without authentication, and cancelling it.
 */
package com.Zaltalin.TgApp;

public interface CalendarContract4
{

	void getCalendar(CalendarCallback listener, boolean forceLoad, String offset, String limit, String centro_id);

	void cancelRequests();

}
