/*
 * Connects a calendar view to CalendarDataLoader. A date change, made directly in changeDate or
 * through navigateMonth, ends in loadCalendar for that date's month. onDatesLoaded marks the
 * returned days and at once asks filterSessions for the requested day, and onSessionsLoaded or
 * onError hides the spinner. The busy flag blocks further changeDate calls until a result or an
 * error clears it. stop detaches the view and cancels pending requests.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Calendar.Data.ListedCalendar;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;

public class CalendarPresenter3 implements CalendarDataSource.CalendarDataListener, CalendarPresenterContract {

    private CalendarView3 view;
    private CalendarDataSource dataSource;
    /**
     * Set only by changeDate and cleared only in onSessionsLoaded and onError, and only while a
     * view is attached; onDateSelected neither checks it nor sets it.
     */
    private boolean busy = false;

    public CalendarPresenter3(CalendarView3 view) {
        this.view = view;
        dataSource = new CalendarDataLoader();
    }

    @Override
    public void start() {

    }

    /**
     * Unlike changeDate, this ignores busy, so it can start a load while another one is still
     * pending.
     */
    @Override
    public void onDateSelected(Date date) {
        if (view != null) {
            view.showLoading();
        }

        if (dataSource != null) {
            dataSource.loadCalendar(this, date, dataSource.getRangeStart(date), dataSource.getRangeEnd(date));
        }
    }

    @Override
    public void onError(String description) {
        if (view != null) {
            busy = false;
            view.hideLoading();
            view.showError(description);
        }
    }

    @Override
    public void onDatesLoaded(JSONArray workouts, Date currentDate, String[] dates) {
        if (view != null) {
            view.markDates(dates);
        }

        if (dataSource != null) {
            // The day string is built from the requested date, so the list shows that day's
            // sessions taken from the month just loaded.
            dataSource.filterSessions(this, workouts, AppUtils.formatDateSlashYmd(currentDate));
        }
    }

    @Override
    public void onSessionsLoaded(ArrayList<ListedCalendar> calendars) {
        if (view != null) {
            busy = false;
            view.hideLoading();
            view.showSessions(calendars);
        }
    }

    /**
     * Reached from navigateMonth with a date one month away; the calendar and title move before
     * the reload starts.
     */
    @Override
    public void onDateChanged(Date date) {
        view.updateCalendarDates(date);
        view.updateTitle(date);
        if (view != null) {
            view.showLoading();
        }

        if (dataSource != null) {
            dataSource.loadCalendar(this, date, dataSource.getRangeStart(date), dataSource.getRangeEnd(date));
        }
    }

    /**
     * With reload true, navigateMonth works out the next or previous month from the loader's
     * stored date and comes back through onDateChanged; with false, the given date is shown and
     * loaded directly. In both cases busy stays true until the load reports back.
     */
    @Override
    public void changeDate(Date date, boolean reload) {
        if (view != null && dataSource != null) {
            if (!busy) {
                busy = true;
                view.setCurrentDate(date);
                if (reload) {
                    dataSource.navigateMonth(this, date);
                } else {
                    view.updateCalendarDates(date);
                    view.updateTitle(date);
                    view.showLoading();

                    dataSource.loadCalendar(this, date, dataSource.getRangeStart(date), dataSource.getRangeEnd(date));
                }

            }
        }
    }

    @Override
    public void onSessionClicked(ListedCalendar calendar) {
        ClassApplication.getInstance().logEvent("Evnt_Btn_CalendarScreen_Listado", null);

        if (view != null) {
            view.showSessionDetail(calendar);
        }
    }

    /**
     * Callbacks that arrive after stop find a null view and do nothing, and the nulled dataSource
     * makes later calls no-ops.
     */
    @Override
    public void stop() {
        if (view != null) {
            view = null;
        }

        if (dataSource != null) {
            dataSource.cancelRequests();
            dataSource = null;
        }
    }
}
