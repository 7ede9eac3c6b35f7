/*
 * Contract for the calendar data layer: load a date range, parse the response into marked dates,
 * filter sessions by day, step between months and manage the request cache. Results come back
 * through the nested CalendarDataListener, and onDatesLoaded precedes onSessionsLoaded within one
 * load.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public interface CalendarDataSource {

    void loadCalendar(CalendarDataListener listener, Date requestedDate, Date rangeStart, Date rangeEnd);

    void parseResponse(JSONObject object);

    Date getRangeStart(Date currentDate);

    Date getRangeEnd(Date currentDate);

    void parseDates(JSONArray datesWithInformation);

    void filterSessions(CalendarDataListener listener, JSONArray workouts, String selectedDate);

    String parseDate(String dateCompleted);

    void clearCache();

    void cancelRequests();

    void navigateMonth(CalendarDataListener listener, Date newDate);

    /**
     * Implemented by the caller; onError can arrive in place of either result callback.
     */
    interface CalendarDataListener {
        void onError(String description);

        void onSessionsLoaded(ArrayList<ListedCalendar> calendars);

        void onDateChanged(Date date);

        void onDatesLoaded(JSONArray workouts, Date currentDate, String[] dates);
    }
}
