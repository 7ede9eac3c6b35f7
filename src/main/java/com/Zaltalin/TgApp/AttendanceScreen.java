/*
 * Calls the lesson validation presenter makes on its screen: show the lesson and staff list,
 * report errors and progress, and read back the assistants count, the chosen staff member and the
 * observation text.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

import java.util.List;

/**
 * The lesson validation screen as AttendancePresenter drives it.
 */
public interface AttendanceScreen {

    void showLesson(LessonV2 lesson);

    /**
     * selectedStaffPos is an index into staffList.
     */
    void showStaffList(List<ListStaffDbo> staffList, int selectedStaffPos);

    void showErrorState();

    void showAssistantsError(String message);

    void showLoading();

    void hideLoading();

    void showAttendanceSaved();

    void showError(String message);

    String getAssistantsText();

    int getSelectedStaffPosition();

    String getObservation();
}
