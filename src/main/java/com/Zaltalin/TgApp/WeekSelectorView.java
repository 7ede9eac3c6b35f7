/*
 * Operations the presenter calls on the week selector screen: setting the day numbers and
 * highlighted button position, showing or hiding the calendar and its button, and exposing the
 * first-day-of-week and limit-to-current-date settings that WeekSelectorPresenter reads to map
 * dates to positions and to decide whether the calendar may open.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;

import java.util.Date;

public interface WeekSelectorView
{

    void initialize(Bundle savedInstanceState, FragmentManager fragmentManager);

    void setDays(int[] daysOfMonth);

    void setWeekDaysText();

    void setSelectionRange(int oldPosition, int newPosition);

    void hideCalendar();

    void setFirstDayOfWeek(FirstDayOfWeek firstDayOfWeek);

    void setLimitToCurrentDate(boolean limitToCurrentDate);

    void setCalendarDate(Date date);

    void showCalendar();

    void setSelectedDayButton(int position);

    void showCalendarButton();

    void setupWeekDaysSelector();

    void setDate(Date date);

    void hideCalendarButton();

    FirstDayOfWeek getFirstDayOfWeek();

    boolean isLimitedToCurrentDate();

    Date getCurrentDate();

}
