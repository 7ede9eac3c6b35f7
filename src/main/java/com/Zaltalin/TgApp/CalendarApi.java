/*
 * Contract for requesting the staff calendar between a start and an end date string, and for
 * cancelling pending requests.
 */
package com.Zaltalin.TgApp;

public interface CalendarApi {
    void fetchCalendar(CalendarListener attendanceListener, String startDate, String finishDate);

    void cancelRequests();
}
