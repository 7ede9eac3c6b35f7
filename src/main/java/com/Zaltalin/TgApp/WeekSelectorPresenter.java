/*
 * Keeps the week selector's chosen date in a CalendarWeekModel and turns it into what
 * WeekSelectorView shows: the day-of-month number on each button and which button position, 0 to 6
 * from the view's first day of week, is highlighted. The model starts at the moment of
 * construction and is the only place the chosen date is kept. User moves arrive as button
 * positions and become day offsets, and each date change updates the model, the numbers, the
 * highlight and, for user choices, the listener.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;

import java.util.Date;

public class WeekSelectorPresenter implements WeekSelectorContract
{
    public static final int DAYS_IN_WEEK = 7;
    /**
     * Day-of-week 1 is treated as Sunday and 7 (DAYS_IN_WEEK) as Saturday, matching
     * java.util.Calendar's values.
     */
    public static final int SUNDAY = 1;
    private WeekSelectorView view;
    private WeekModel model;

    public WeekSelectorPresenter(WeekSelectorView view)
    {
        this.view = view;
        // Created here rather than injected, so the first refresh or initWeekDays shows the week
        // of the construction date.
        model = new CalendarWeekModel(new Date());
    }

    @Override
    public void refresh()
    {
        Date currentDate = model.getCurrentDate();
        updateDays(currentDate);
        highlightDay(currentDate);
    }

    @Override
    public void highlightDay(Date date)
    {
        if (view != null)
        {
            int dayOfWeek = model.getDayOfWeek(date);
            // Worked mapping: with Monday first, Monday (2) gives 0, Saturday (7) gives 5 and
            // Sunday (1) falls to the second branch, giving 6; with Sunday first, Sunday gives 0
            // and Saturday gives 6 through isSaturdayLast, the same value dayOfWeek - 1 would
            // give.
            int position;
            if (view.getFirstDayOfWeek().isMonday() && dayOfWeek != SUNDAY)
            {
                // Move monday to first position
                position = dayOfWeek - 2;
            }
            else if (isSundayFirst(dayOfWeek) || isSaturdayLast(dayOfWeek))
            {
                // Last day of the week goes on the last position
                position = DAYS_IN_WEEK - 1;
            }
            else
            {
                position = dayOfWeek - 1;
            }
            view.setSelectedDayButton(position);
        }
    }

    /**
     * True only for Saturday in a Sunday-first week.
     */
    private boolean isSaturdayLast(int dayOfWeek)
    {
        return !view.getFirstDayOfWeek().isMonday() &&
                dayOfWeek == DAYS_IN_WEEK;
    }

    /**
     * True only for Sunday in a Monday-first week, the one day the Monday branch skips.
     */
    private boolean isSundayFirst(int dayOfWeek)
    {
        return view.getFirstDayOfWeek().isMonday() &&
                dayOfWeek == SUNDAY;
    }

    @Override
    public void shiftDate(int oldPosition, int newPosition, boolean limitToCurrentDate,
                          CalendarWeekSelector.DateSelectedListener listener)
    {
        view.hideCalendar();
        Date date = model.getCurrentDate();
        // The position difference becomes a day offset: moving from button 1 to button 4 adds
        // three days to the stored date.
        Date newDate = model.addDays(date, newPosition - oldPosition);
        if (!limitToCurrentDate)
        {
            model.setCurrentDate(newDate);
            listener.onDateSelected(newDate);
            view.setSelectionRange(oldPosition, newPosition);
        }
        else
        {
            // Date.after compares full instants, so a new date on today is accepted only when its
            // time part is not later than now.
            Date currentDate = DateUtils2.getCurrentCalendar().getTime();
            // When limited, a date after now is ignored without any feedback, and the calendar
            // stays hidden.
            if (!newDate.after(currentDate))
            {
                model.setCurrentDate(newDate);
                listener.onDateSelected(newDate);
                view.setSelectionRange(oldPosition, newPosition);
            }
        }
    }

    @Override
    public void toggleCalendar()
    {
        // In limited mode the calendar never opens; it is only hidden.
        if (view.isLimitedToCurrentDate())
        {
            view.hideCalendar();
        }
        else
        {
            // The calendar opens on the stored date, the same one the highlighted button shows.
            Date currentDate = model.getCurrentDate();
            view.setCalendarDate(currentDate);
            view.showCalendar();
        }
    }

    @Override
    public void selectDate(Date date, CalendarWeekSelector.DateSelectedListener listener)
    {
        if (view != null)
        {
            // Highlighting before storing gives the same result as changeDate's order, since
            // highlightDay uses the passed date, not the model.
            highlightDay(date);
            model.setCurrentDate(date);
            // Recomputed from the new date so the button numbers follow a date that lies in
            // another week.
            int[] days = model.getWeekDays(date, view.getFirstDayOfWeek());
            view.setDays(days);
            view.hideCalendar();
            // Unlike changeDate, which updates the display without notifying anyone, this reports
            // the choice to the listener.
            listener.onDateSelected(date);
        }
    }

    @Override
    public void updateDays(Date date)
    {
        if (view != null)
        {
            // Redraws the numbers for the given date without changing the stored date.
            int[] weekDays = model.getWeekDays(date, view.getFirstDayOfWeek());
            view.setDays(weekDays);
        }
    }

    @Override
    public void changeDate(Date date)
    {
        if (view != null)
        {
            model.setCurrentDate(date);
            highlightDay(date);
            int[] days = model.getWeekDays(date, view.getFirstDayOfWeek());
            view.setDays(days);
            view.hideCalendar();
        }
    }

    @Override
    public void initWeekDays()
    {
        if (view != null)
        {
            // Weekday labels are set first; the numbers and highlight then come from the stored
            // date.
            view.setWeekDaysText();
            Date currentDate = model.getCurrentDate();
            updateDays(currentDate);
            highlightDay(currentDate);
        }
    }

    @Override
    public Date getCurrentDate()
    {
        return model.getCurrentDate();
    }

}
