/*
 * Calls go one way, from the view to the presenter; onFiltersApplied passes two sets of chosen
 * ids, and detachView ends the link when the screen goes.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

import java.util.Date;
import java.util.Set;

/**
 * Actions the staff check-in lesson list forwards to its presenter.
 */
public interface LessonListContract {

    void onDateSelected(Date date);

    void onDateChanged(Date date);

    void onFilterButtonClicked();

    void onFiltersApplied(Set<Integer> employeeTypes, Set<Integer> groupTypes);

    void onFiltersCleared();

    void onLessonSelected(LessonV2 lesson);

    void detachView();
}
