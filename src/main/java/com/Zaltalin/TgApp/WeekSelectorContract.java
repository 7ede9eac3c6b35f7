/*
 * Actions a week selector presenter offers its view: redrawing the week and highlighted day,
 * moving the date by a position difference, toggling the calendar and picking a date, with changes
 * reported through DateSelectedListener.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;

import java.util.Date;

public interface WeekSelectorContract
{

    void refresh();

    void highlightDay(Date currentDate);

    void shiftDate(int oldPosition, int newPosition, boolean reset,
                   CalendarWeekSelector.DateSelectedListener listener);

    void toggleCalendar();

    void selectDate(Date date, CalendarWeekSelector.DateSelectedListener listener);

    void updateDays(Date currentDate);

    void changeDate(Date currentDate);

    void initWeekDays();

    Date getCurrentDate();

}
