/*
 * Connects a CalendarView to a TaskLoader. Selecting a date or reloading shows a loading state and
 * asks the loader for that day's tasks, and the loader's callbacks hide the loading state and show
 * the result. Every view call checks for null, so after detachView any late loader reply is
 * ignored.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;

import java.util.Date;
import java.util.List;

public class CalendarPresenterImpl implements TaskLoader.TasksListener, CalendarPresenter {

    private CalendarView view;
    private TaskLoader loader;

    public CalendarPresenterImpl(CalendarView view, TaskLoader loader) {
        this.view = view;
        this.loader = loader;
    }

    @Override
    public void reload() {
        if (view != null) {
            view.showLoading();
            Date date = view.getSelectedDate();
            if (date == null) {
                // With no selected date, tasks for the current date are loaded.
                date = new Date();
            }
            loader.loadTasks(this, date);
        }
    }

    @Override
    public void detachView() {
        view = null;
    }

    @Override
    public void selectDate(Date date) {
        if (view != null) {
            view.showLoading();
            view.setSelectedDate(date);
            loader.loadTasks(this, date);
            view.showDate(date);
        }
    }

    @Override
    public void initialize(Bundle instanceState) {
        if (view != null) {
            FirstDayOfWeek firstDayOfWeek;
            // A regional configuration of 1 starts weeks on Monday; any other value starts them on
            // Sunday.
            if (SessionPreferences2.getRegionalConfiguration() == 1) {
                firstDayOfWeek = FirstDayOfWeek.Monday;
            } else {
                firstDayOfWeek = FirstDayOfWeek.Sunday;
            }
            view.setupCalendar(instanceState, firstDayOfWeek);
        }
    }

    @Override
    public void onTasksLoaded(List<CalendarTask> tasks) {
        if (view != null) {
            view.hideLoading();
            view.showTasks(tasks);
        }
    }

    @Override
    public void onTasksError() {
        if (view != null) {
            // On error only the loading state ends; the tasks shown before stay on screen.
            view.hideLoading();
        }
    }
}
