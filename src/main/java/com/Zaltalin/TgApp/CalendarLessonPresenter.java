/*
 * Connects the weekly lesson list screen to an AttendanceView model. attachView starts the model's
 * staff load, and selectDate reloads lessons for a day that is in range. The filter calls push
 * staff and group selections into the model, which answers through onLessonsLoaded or
 * onLessonsUpdated. The staff list that arrives with the latest lessons is kept so openLesson can
 * pass it to the detail screen, and it is cleared whenever a reload starts or fails.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

public class CalendarLessonPresenter implements AttendanceView.AttendanceListener, LessonCalendarPresenter {
    private LessonListView screen;
    private AttendanceView model;
    /**
     * Staff list delivered with the current lesson set. It is null while a reload is running or
     * after a failure, and openLesson does nothing while it is null.
     */
    private ArrayList<ListStaffDbo> pendingStaffList;
    /**
     * The user's last filter, kept here so it can be applied again after lessons reload for
     * another date.
     */
    private Set<Integer> selectedEmployeeIds;
    private Set<Integer> selectedGroupIds;

    public CalendarLessonPresenter(LessonListView lessonListView, AttendanceView attendanceView){
        screen = lessonListView;
        model = attendanceView;
        // The filters are built at construction from the model's selection flag, before any data
        // loads.
        screen.buildFilters(model.isSelectionEnabled());
    }

    @Override
    public void attachView(){
        if(screen != null) {
            screen.showLessonsLoading();
            Date selectedDate = screen.getSelectedDate();
            if (selectedDate == null){
                selectedDate = new Date();
            }
            model.loadStaff(this);
        }
    }

    /**
     * Drops the screen first so model callbacks that still arrive are ignored. It then clears the
     * cached response and cancels the staff request, and every later call returns at its screen
     * check.
     */
    @Override
    public void detachView() {
        screen = null;
        model.clearCache();
        model.cancelStaffLoad();
        model = null;
        pendingStaffList = null;
    }

    @Override
    public void selectDate(Date date) {
        if(screen != null) {
            // A date out of range keeps the current selection and only shows its week again (today
            // if none is set), so the calendar moves back.
            boolean isPastPeriod = DateUtils2.isOutOfRange(date);
            if (isPastPeriod) {
                Date selectedDate = screen.getSelectedDate();
                if (selectedDate == null)
                    selectedDate = new Date();
                screen.showWeekOf(selectedDate);
            } else {
                // Clearing the staff list blocks openLesson until the new lessons arrive.
                pendingStaffList = null;
                screen.showLessonsLoading();
                screen.setSelectedDate(date);
                model.loadLessons(this, date);
                screen.showWeekOf(date);
            }
        }
    }

    @Override
    public void loadFilterItems(){
        if (screen != null && model != null)
        {
            screen.setFilterOptions(model.getStaffNames(),
                    model.getSelectedStaffIds(),
                    model.getRoomNames(),
                    model.getSelectedLessonIds());
            screen.toggleFilters();
        }
    }

    /**
     * The sets are stored whether or not the screen is attached, and the same set objects are
     * handed to the model, which keeps them by reference.
     */
    @Override
    public void applyFilter(Set<Integer> selectedStaffIds, Set<Integer> selectedClassIds) {
        selectedEmployeeIds = selectedStaffIds;
        selectedGroupIds = selectedClassIds;
        if (screen != null && model != null) {
            screen.hideFilters();
            screen.showLessonsLoading();

            Date selectedDate = screen.getSelectedDate();
            if (selectedDate == null) {
                selectedDate = new Date();
            }

            model.updateSelection(selectedStaffIds, selectedClassIds);
        }
    }

    @Override
    public void clearFilter() {
        if (screen != null && model != null) {
            // Clears the stored sets in place. Because LessonFilterModel holds these same objects,
            // its selection is empty even before updateSelection replaces it.
            if (selectedEmployeeIds != null) {
                selectedEmployeeIds.clear();
            }
            if (selectedGroupIds != null) {
                selectedGroupIds.clear();
            }
            screen.hideFilters();
            screen.showLessonsLoading();

            Date selectedDate = screen.getSelectedDate();
            if (selectedDate == null) {
                selectedDate = new Date();
            }

            // Passing null for both makes the model report the full lesson list with no filter
            // label.
            model.updateSelection(null, null);
        }
    }

    @Override
    public void openLesson(LessonV2 selectedLesson) {
        // Ignored until a lesson load has delivered its staff list.
        if (screen != null && pendingStaffList != null) {
            Date selectedDate = screen.getSelectedDate();
            if (selectedDate == null) {
                selectedDate = new Date();
            }

            // Splits the date into year, 0-based month and day for the detail screen. For example,
            // 5 March gives month 2 and day 5.
            Calendar selectedDateCalendar = Calendar.getInstance();
            selectedDateCalendar.setTime(selectedDate);
            int selectedYear = selectedDateCalendar.get(Calendar.YEAR);
            int selectedMonth = selectedDateCalendar.get(Calendar.MONTH);
            int selectedDay = selectedDateCalendar.get(Calendar.DAY_OF_MONTH);

            screen.showLessonDetail(selectedLesson, pendingStaffList,
                    selectedYear, selectedMonth, selectedDay);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        if (screen != null)
        {
            FirstDayOfWeek weekDay;

            // A regional configuration value of 1 starts the week on Monday. Any other value
            // starts it on Sunday.
            if (SessionPreferences2.getRegionalConfiguration() == 1)
                weekDay = FirstDayOfWeek.Monday;
            else
                weekDay = FirstDayOfWeek.Sunday;

            screen.setupCalendar(savedInstanceState, weekDay);
        }
    }

    @Override
    public void onLessonsLoaded(List<LessonV2> lessons, ArrayList<ListStaffDbo> staffList,
                                @Nullable String filterLabel) {
        if(screen != null) {
            boolean isFilterLabelAvailable = !TextUtils.isEmpty(filterLabel);
            if (isFilterLabelAvailable) {
                screen.showFilterHeader(filterLabel);
            } else {
                screen.hideFilterHeader();
            }

            // With a stored filter, the new lessons are not shown directly. The model filters them
            // again, and the result arrives in onLessonsUpdated, which also sets pendingStaffList.
            boolean shouldApplyPreviousFilter = (selectedEmployeeIds != null && selectedEmployeeIds.size() > 0) ||
                    (selectedGroupIds != null && selectedGroupIds.size() > 0);
            if (shouldApplyPreviousFilter){
                model.updateSelection(selectedEmployeeIds, selectedGroupIds);
            }
            else {
                this.pendingStaffList = staffList;
                screen.hideError();
                screen.hideProgress();
                screen.showLessons(lessons);
            }
        }
    }

    /**
     * The model calls this when a calendar request or its parsing fails. It hides progress, shows
     * the lessons error and blocks openLesson.
     */
    @Override
    public void onLoading() {
        if(screen != null) {
            screen.hideFilterHeader();
            pendingStaffList = null;
            screen.hideProgress();
            screen.showLessonsError();
        }
    }

    @Override
    public void onLessonsUpdated(List<LessonV2> filteredLessons, ArrayList<ListStaffDbo> staffList,
                                 @Nullable String filterLabel) {
        if(screen != null) {
            boolean isFilterLabelAvailable = !TextUtils.isEmpty(filterLabel);
            if (isFilterLabelAvailable) {
                screen.showFilterHeader(filterLabel);
            } else {
                screen.hideFilterHeader();
            }
            // Sets the staff list for openLesson again, also after onLessonsLoaded handed the
            // lessons to the model for filtering.
            this.pendingStaffList = staffList;
            screen.hideError();
            screen.hideProgress();
            screen.showLessons(filteredLessons);
        }
    }
}
