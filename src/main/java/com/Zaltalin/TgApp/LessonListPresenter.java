/*
 * Links an AttendanceView2 screen and an AttendanceView model, and acts as the model's
 * AttendanceListener so that loads come back here. Filters live in the model: applying or clearing
 * them calls updateSelection, whose result arrives in onLessonsUpdated, and onLessonsLoaded takes
 * the same path whenever a staff or lesson filter is still set. detachView nulls the view, cancels
 * the model's staff and activity-group requests and drops the model; every callback checks the
 * view first.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Set;

/**
 * Presenter of the staff check-in lesson list: loads a day's lessons through the model, applies
 * the staff / activity filters and opens the chosen lesson. Every callback is ignored once
 * detached.
 */
public class LessonListPresenter implements LessonListContract, AttendanceView.AttendanceListener {
    private AttendanceView2 view;
    private AttendanceView model;
    /**
     * Set on the first onDateSelected and never reset, so only that first selection goes through
     * loadStaff.
     */
    private boolean filtersLoaded;

    public LessonListPresenter(AttendanceView2 view, AttendanceView model) {
        this.view = view;
        this.model = model;
        // The filter views are built once, at construction, according to whether the model allows
        // selection.
        view.buildFilterViews(model.isSelectionEnabled());
    }

    @Override
    public void onDateSelected(Date date) {
        if (view != null) {
            view.hideError();
            view.showLoading();
            // The first load also fetches the staff and activity groups the filters offer.
            if (filtersLoaded) {
                model.loadLessons(this, date);
            } else {
                filtersLoaded = true;
                model.loadStaff(this);
            }
        }
    }

    @Override
    public void onDateChanged(Date date) {
        if (view != null) {
            // A new date closes the filter panel but keeps the model's selection, which
            // onLessonsLoaded then reapplies.
            view.hideFilters();
            view.hideError();
            view.showLoading();
            model.loadLessons(this, date);
        }
    }

    @Override
    public void onFilterButtonClicked() {
        if (view != null) {
            view.showFilterOptions(model.getStaffNames(), model.getSelectedStaffIds(),
                    model.getRoomNames(), model.getSelectedLessonIds());
            view.toggleFilters();
        }
    }

    @Override
    public void onFiltersApplied(Set<Integer> employeeTypes, Set<Integer> groupTypes) {
        if (view != null) {
            view.hideFilters();
            model.updateSelection(employeeTypes, groupTypes);
        }
    }

    @Override
    public void onFiltersCleared() {
        if (view != null) {
            view.hideFilters();
            // Null sets mean no filter; onLessonsLoaded treats null and empty alike.
            model.updateSelection(null, null);
        }
    }

    @Override
    public void onLessonSelected(LessonV2 lesson) {
        if (view != null) {
            // Calendar.MONTH is zero-based (January is 0), and LessonPresenter compares these
            // three values with today's Calendar fields in that same form.
            Date selectedDate = view.getSelectedDate();
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(selectedDate);
            view.showLessonDetail(lesson, DateUtils2.toRequestDate(selectedDate),
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
        }
    }

    @Override
    public void detachView() {
        view = null;
        // The null check lets detachView run twice; the second call only nulls the view again.
        if (model != null) {
            model.cancelStaffLoad();
            model.cancelActivityGroupRequests();
            model = null;
        }
    }

    @Override
    public void onLoading() {
        if (view != null) {
            view.hideLoading();
            view.clearLessons();
        }
    }

    @Override
    public void onLessonsLoaded(List<LessonV2> lessons, ArrayList<ListStaffDbo> staffList,
                                @Nullable String filterLabel) {
        if (view != null) {
            // A filter counts as set if either id set is non-null and non-empty; for example, no
            // staff ids with lesson ids {7} is still a filter.
            boolean hasFilter = (model.getSelectedStaffIds() != null && !model.getSelectedStaffIds().isEmpty())
                    || (model.getSelectedLessonIds() != null && !model.getSelectedLessonIds().isEmpty());
            // A filter still set is reapplied; the list then arrives in onLessonsUpdated.
            if (hasFilter) {
                model.updateSelection(model.getSelectedStaffIds(), model.getSelectedLessonIds());
            } else {
                onLessonsUpdated(lessons, staffList, filterLabel);
            }
        }
    }

    @Override
    public void onLessonsUpdated(List<LessonV2> lessons, ArrayList<ListStaffDbo> staffList,
                                 @Nullable String filterLabel) {
        if (view != null) {
            view.hideLoading();
            if (TextUtils.isEmpty(filterLabel)) {
                view.hideFilterHeader();
            } else {
                view.showMessage(filterLabel);
            }
            // lessons must not be null, since isEmpty is called on it; an empty day clears the
            // list.
            if (lessons.isEmpty()) {
                view.clearLessons();
            } else {
                view.hideError();
                view.showLessons(lessons);
            }
        }
    }
}
