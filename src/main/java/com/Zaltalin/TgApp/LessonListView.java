/*
 * View contract for a lesson list screen. It shows lessons along with loading, progress and error
 * states, builds, fills and toggles filters and their header, drives week and calendar date
 * selection, and opens a lesson's detail with its monitors, assigned id, slots and week day.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.FirstDayOfWeek;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public interface LessonListView {
    void applyFonts();

    void setupDateSelectors();

    void showLessons(List<LessonV2> lessons);

    void showLessonsLoading();

    void buildFilters(boolean isSecondFilterEnabled);

    void setFilterOptions(SparseArray<String> data, Set<Integer> ids, SparseArray<String> lookup, Set<Integer> passedSessions);

    void toggleFilters();

    Date getSelectedDate();

    void setSelectedDate(Date date);

    void showWeekOf(Date date);

    void hideError();

    void hideFilterHeader();

    void hideFilters();

    void showFilterHeader(String message);

    void showLessonDetail(LessonV2 session, ArrayList<ListStaffDbo> monitors, int assignedId, int slots, int weekDay);

    void hideProgress();

    void showLessonsError();

    void setupCalendar(Bundle savedInstanceState, FirstDayOfWeek firstDayOfTheWeek);
}
