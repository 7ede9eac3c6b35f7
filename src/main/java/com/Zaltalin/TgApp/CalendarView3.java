/*
 * Operations a calendar screen offers its presenter: binding the month widget, marking days that
 * have data, listing sessions and opening one, moving the current date and title, and switching
 * the loading and error states. markDates takes the day strings produced by the data source.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.view.View;

import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;

import java.util.ArrayList;
import java.util.Date;

public interface CalendarView3 {

    void bindCalendarView(CompactCalendarView calendarView);

    void markDates(String[] dates);

    void clearMarkers();

    void hideCalendar();

    void showCalendar();

    void showError(String description);

    void showSessions(ArrayList<ListedCalendar> sessions);

    void restoreState(Bundle savedInstanceState);

    void showSessionDetail(ListedCalendar session);

    void setCurrentDate(Date date);

    void clearSessions();

    void updateTitle(Date date);

    void updateCalendarDates(Date date);

    void showLoading();

    void hideLoading();

    void setHeaderView(View headerView);
}
