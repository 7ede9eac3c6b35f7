/*
 * Actions a calendar screen forwards to its presenter: lifecycle start and stop, date selection,
 * month changes and session taps.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;

import java.util.Date;

public interface CalendarPresenterContract {

    void start();

    void onDateSelected(Date date);

    void changeDate(Date date, boolean toNext);

    void onSessionClicked(ListedCalendar calendar);

    void stop();
}
