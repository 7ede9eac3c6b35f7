/*
 * Drives the attendance screen for one lesson. It decides whether the lesson and the staff picker
 * are shown for the chosen date, checks and submits an attendance record through the repository,
 * and maps the repository callbacks to loading, success and error states. Every entry point first
 * checks the screen reference, so after release clears it, late callbacks are ignored.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.NonNull;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.proyecto.mygofit.R;

import java.util.Calendar;

public class AttendancePresenter implements AttendanceRepository.AttendanceCallback, LessonAttendanceView {

    private AttendanceScreen screen;
    private AttendanceRepository attendanceRepository;

    public AttendancePresenter(AttendanceScreen screen, AttendanceRepository attendanceRepository) {
        this.screen = screen;
        this.attendanceRepository = attendanceRepository;
    }

    @Override
    public void onLessonDateChecked(LessonV2 lesson, int selectedYear, int selectedMonth, int selectedDay) {
        if (screen != null) {
            // When the repository grants the current-day permission, only today's date shows the
            // lesson. Without it, any date shows the lesson.
            if (attendanceRepository.hasPermission()) {
                boolean areTheSameDate = isToday(selectedYear, selectedMonth, selectedDay);
                if (areTheSameDate) {
                    screen.showLesson(lesson);
                    // Preselects the lesson's own staff member. indexOfStaff returns 0 when the id
                    // is not in the list, so the first entry is selected instead.
                    int index = attendanceRepository.indexOfStaff(lesson.getStaffId());
                    screen.showStaffList(attendanceRepository.getStaffList(), index);
                } else {
                    screen.showErrorState();
                }
            } else {
                screen.showLesson(lesson);
                int index = attendanceRepository.indexOfStaff(lesson.getStaffId());
                screen.showStaffList(attendanceRepository.getStaffList(), index);
            }
        }
    }

    @Override
    public void release() {
        // The screen is cleared before requests are cancelled, so replies that still arrive find
        // no screen. Later calls return at their screen check instead of reaching the nulled
        // repository.
        screen = null;
        attendanceRepository.cancelRequests();
        attendanceRepository = null;
    }

    @Override
    public void submitAttendance(LessonV2 lesson) {
        if (screen != null) {
            AttendanceRecord record = buildAttendanceRecord(lesson);
            // The count is capped at 255. For example, 255 is submitted, while 256 shows the
            // assistants error and never reaches the repository.
            boolean isValidEmployees = record.getAssistants() <= 255;
            if (!isValidEmployees) {
                String message = ClassApplication.getAppContext().getResources().getString(
                        R.string.msg_error_assistans);
                screen.showAssistantsError(message);
            } else {
                screen.showLoading();
                attendanceRepository.submitAttendance(this, record);
            }
        }
    }

    @Override
    public void onSuccess() {
        if (screen != null) {
            screen.hideLoading();
            screen.showAttendanceSaved();
        }
    }

    @Override
    public void onError(String message) {
        if (screen != null) {
            screen.hideLoading();
            screen.showErrorState();
            screen.showError(message);
        }
    }

    /**
     * Compares against the device's current date using Calendar fields, so the month must be
     * 0-based, as CalendarLessonPresenter.openLesson supplies it.
     */
    private boolean isToday(int selectedYear, int selectedMonth, int selectedDay) {
        Calendar today = Calendar.getInstance();
        int currentYear = today.get(Calendar.YEAR);
        int currentMonth = today.get(Calendar.MONTH);
        int currentDay = today.get(Calendar.DAY_OF_MONTH);
        return currentYear == selectedYear && currentMonth == selectedMonth && currentDay == selectedDay;
    }

    /**
     * Builds the record from the screen's current inputs and the staff entry at the selected
     * position.
     */
    @NonNull
    private AttendanceRecord buildAttendanceRecord(LessonV2 lesson) {
        int assistants = 0;
        // An empty field counts as 0 assistants. Non-numeric text makes parseInt throw
        // NumberFormatException.
        if (!screen.getAssistantsText().isEmpty()) {
            assistants = Integer.parseInt(screen.getAssistantsText());
        }
        int staffPosition = screen.getSelectedStaffPosition();
        // The selected position is used as a list index into the repository's staff list, not as a
        // staff id.
        ListStaffDbo staff = attendanceRepository.getStaff(staffPosition);
        // Type and active keep the builder defaults of 4 and true. The lesson id is the lesson's
        // program id.
        return new AttendanceRecord.Builder()
                .withAssistants(assistants)
                .withStaffId(staff.getId())
                .withLessonId(lesson.getProgramId())
                .withObservation(screen.getObservation())
                .build();
    }
}
