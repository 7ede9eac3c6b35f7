/*
 * Operations the attendance screen calls on its presenter: check a lesson's date, submit
 * attendance, and release when the screen is torn down.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

public interface LessonAttendanceView {
    void release();

    void submitAttendance(LessonV2 lesson);

    void onLessonDateChecked(LessonV2 lesson, int selectedYear, int selectedMonth, int selectedDay);
}
