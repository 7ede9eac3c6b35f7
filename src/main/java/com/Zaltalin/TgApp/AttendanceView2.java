/*
 * Declares what a lesson attendance screen must offer its presenter: loading and error states, a
 * lesson list with scrolling, messages, and filter options passed as id-to-label SparseArrays with
 * the matching sets of selected ids. It also shows one lesson's detail with its counts and reports
 * the selected date back to callers.
 */
package com.Zaltalin.TgApp;

import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

import java.util.Date;
import java.util.List;
import java.util.Set;

public interface AttendanceView2
{

    void buildFilterViews(boolean show);

    void showLoading();

    void hideLoading();

    void clearLessons();

    void scrollToLesson(int position);

    void showMessage(String message);

    void showFilterOptions(SparseArray<String> staffTypes, Set<Integer> selectedStaffTypes,
                           SparseArray<String> modalities,
                           Set<Integer> selectedModalities);

    void hideFilters();

    void hideFilterHeader();

    void toggleFilters();

    void hideError();

    void showLessonDetail(LessonV2 lesson, String busy, int active, int occupied, int maxBooking);

    void showLessons(List<LessonV2> lessons);

    Date getSelectedDate();

}
