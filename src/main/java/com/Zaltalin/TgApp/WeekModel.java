/*
 * Calendar operations the week selector presenter needs: day-of-week lookup, day arithmetic, a
 * date's week as day-of-month numbers, and the chosen date kept between calls.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;

import java.util.Date;

public interface WeekModel
{

    int getDayOfWeek(Date currentDate);

    Date addDays(Date currentDate, int days);

    int[] getWeekDays(Date currentDate, FirstDayOfWeek firstDayOfWeek);

    boolean isSunday(Date currentDate);

    Date getCurrentDate();

    void setCurrentDate(Date newDate);
}
