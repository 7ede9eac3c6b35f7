/*
 * Contract for an attendance screen's data side. It loads staff, lessons for a date and activity
 * groups, reports results back through AttendanceListener, and keeps staff and lesson selections
 * as id sets. Loads that are in flight can be cancelled through cancelStaffLoad and
 * cancelActivityGroupRequests.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.Nullable;
import android.util.SparseArray;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

public interface AttendanceView {

    void clearCache();

    void loadStaff(AttendanceListener listener);

    /**
     * Lessons are requested for the given Date, and the outcome is delivered to the listener
     * passed in.
     */
    void loadLessons(AttendanceListener listener, Date date);

    /**
     * Either set may be null, as the annotations allow.
     */
    void updateSelection(@Nullable Set<Integer> staffIds, @Nullable Set<Integer> lessonIds);

    void loadActivityGroups(AttendanceListener listener);

    boolean isSelectionEnabled();

    /**
     * The names are keyed by int id in a SparseArray, so a lookup of an unknown id returns null.
     */
    SparseArray<String> getStaffNames();

    SparseArray<String> getRoomNames();

    Set<Integer> getSelectedStaffIds();

    Set<Integer> getSelectedLessonIds();

    void cancelStaffLoad();

    void cancelActivityGroupRequests();

    //---------------------------------------------------------- Listener.

    interface AttendanceListener {

        void onLoading();

        /**
         * A non-null errorMessage is sent alongside the lists. The signature does not say whether
         * the lists are empty on failure.
         */
        void onLessonsLoaded(List<LessonV2> lessonsList, ArrayList<ListStaffDbo> staffArray, @Nullable String errorMessage);

        void onLessonsUpdated(List<LessonV2> lessonsList, ArrayList<ListStaffDbo> staffArray, @Nullable String errorMessage);
    }
}
