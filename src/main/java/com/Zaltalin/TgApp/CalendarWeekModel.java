/*
 * Holds the week selector's chosen date and turns any date into the day-of-month numbers of its
 * week, delegating calendar arithmetic to AppUtils. The first-day-of-week setting decides which
 * week a Sunday belongs to.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;

import java.util.Date;

public class CalendarWeekModel implements WeekModel
{
    public static final int NO_OFFSET = 0;

    private Date currentDate;

    public CalendarWeekModel(Date initialDate)
    {
        this.currentDate = initialDate;
    }

    @Override public int getDayOfWeek(Date date)
    {
        return AppUtils.getDayOfWeek(date);
    }

    @Override public Date addDays(Date date, int days)
    {
        return AppUtils.addDays(date, days);
    }

    @Override
    public int[] getWeekDays(Date date, FirstDayOfWeek firstDayOfWeek)
    {
        Date updatedDate = date;
        // In a Monday-first week a Sunday closes the week, so the lookup starts from the Saturday
        // before it, which lies in the same Monday-to-Sunday week.
        if (isSunday(updatedDate) && firstDayOfWeek.isMonday())
        {
            updatedDate = addDays(updatedDate, -1);
        }

        Date[] dates = AppUtils.getWeekDates(updatedDate, firstDayOfWeek.isMonday());
        int[] daysOfMonth = new int[dates.length];
        for (int i = 0; i < dates.length; i++)
        {
            daysOfMonth[i] = AppUtils.getDayOfMonthOfDate(dates[i]);
        }

        return daysOfMonth;
    }

    @Override
    public boolean isSunday(Date date)
    {
        int day = getDayOfWeek(date);
        // Subtracting one and comparing with zero is the same as checking getDayOfWeek == 1, the
        // value WeekSelectorPresenter also treats as Sunday.
        day -= 1;
        return day == 0;
    }

    @Override
    public Date getCurrentDate()
    {
        return currentDate;
    }

    @Override
    public void setCurrentDate(Date date)
    {
        currentDate = date;
    }

}
