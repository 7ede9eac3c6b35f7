/*
 * Tests AttendancePresenter against a screen that records each call by name in calls and a
 * repository that stores the submitted record and reports success at once. The repository's
 * permission answer is read from StaffMenuPreferences, so the date test relies on the staff login
 * that ProgramStart.staffHome performs. The attendee test needs no login. Each phase builds a
 * fresh presenter and compares the exact ordered list of calls.
 */
package com.Zaltalin.TgApp;

import android.os.Parcel;

import com.Zaltalin.TgApp.V2.Staff.attendanceV2.dto.ListStaffDbo;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** Attendance validation rules: a lesson of another day can't be validated when the centre validates the current day only; more than 255 attendees is refused before any request. */
@RunWith(RobolectricTestRunner.class)
public class AttendancePresenterTest {

    /**
     * Names of the screen calls in order, with the argument appended where a test checks it;
     * cleared between the two phases of each test.
     */
    private final List<String> calls = new ArrayList<>();
    /**
     * What the screen reports as the typed attendee count; set by a test before it submits.
     */
    private String assistants = "";
    /**
     * The last record handed to the repository; it stays null while the presenter refuses before
     * making any request.
     */
    private AttendanceRecord submitted;

    private final AttendanceScreen screen = new AttendanceScreen() {
        @Override public void showLesson(LessonV2 lesson) { calls.add("showLesson"); }
        @Override public void showStaffList(List<ListStaffDbo> staffList, int selectedStaffPos) { calls.add("showStaffList " + selectedStaffPos); }
        @Override public void showErrorState() { calls.add("showErrorState"); }
        @Override public void showAssistantsError(String message) { calls.add("showAssistantsError " + message); }
        @Override public void showLoading() { calls.add("showLoading"); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void showAttendanceSaved() { calls.add("showAttendanceSaved"); }
        @Override public void showError(String message) { calls.add("showError"); }
        @Override public String getAssistantsText() { return assistants; }
        @Override public int getSelectedStaffPosition() { return 0; }
        @Override public String getObservation() { return "ok"; }
    };

    private final AttendanceRepository repository = new AttendanceRepository() {
        @Override public int indexOfStaff(int staffId) { return 0; }
        // Success is answered synchronously, so the presenter's whole reaction is recorded before
        // submitAttendance returns.
        @Override public void submitAttendance(AttendanceCallback callback, AttendanceRecord record) { submitted = record; callback.onSuccess(); }
        @Override public void cancelRequests() { }
        @Override public ListStaffDbo getStaff(int index) { return staff(21, "Laura"); }
        @Override public List<ListStaffDbo> getStaffList() { return new ArrayList<>(); }
        // Permission follows the stored staff-menu flag rather than a fixed value, so it reflects
        // whatever the login saved.
        @Override public boolean hasPermission() { return StaffMenuPreferences.isValidateCurrentDay(); }
    };

    /**
     * Builds a ListStaffDbo through its Parcelable CREATOR. An int id and two strings are written
     * in sequence, then the position is rewound to 0 so that reading starts at the id.
     */
    private static ListStaffDbo staff(int id, String name) {
        Parcel p = Parcel.obtain();
        p.writeInt(id);
        p.writeString(name);
        p.writeString("");
        p.setDataPosition(0);
        return ListStaffDbo.CREATOR.createFromParcel(p);
    }

    private static LessonV2 lesson() {
        // 3101 is the lesson id that the submit test expects. The staff id 21 checked there comes
        // from getStaff, not from this lesson.
        return new LessonV2(1, "", "", "Pilates", "Laura", 21, "10:00", "11:00", false, "", 0, 3101, 77, 11, "Sala 1", 20, 2, 5);
    }

    @After
    public void tearDown() {
        // Runs after every test, including the one that makes no login.
        BackendServer.stop();
    }

    @Test
    public void lessonOfAnotherDayCannotBeValidated() throws Exception {
        // laura logs in from the start; her centre validates the current day only (the staff menu the login keeps)
        ProgramStart.staffHome();
        // Calendar months are zero-based and are passed on as they are. Subtracting one day also
        // rolls the month and year back when today is the first of the month or of the year.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        new AttendancePresenter(screen, repository).onLessonDateChecked(lesson(),
                yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        // With the current-day-only flag, a date other than today gets the error state alone:
        // neither the lesson nor the staff list is shown.
        assertEquals(java.util.Arrays.asList("showErrorState"), calls);

        calls.clear();
        Calendar today = Calendar.getInstance();
        new AttendancePresenter(screen, repository).onLessonDateChecked(lesson(),
                today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        // The same lesson dated today shows the lesson and then the staff list with position 0
        // selected.
        assertEquals(java.util.Arrays.asList("showLesson", "showStaffList 0"), calls);
    }

    @Test
    public void moreThan255AttendeesIsRefused() {
        // One above the limit.
        assistants = "256";
        new AttendancePresenter(screen, repository).submitAttendance(lesson());
        assertEquals(java.util.Arrays.asList("showAssistantsError No puede haber más de 255 asistentes."), calls);
        // A null record proves the refusal came before the repository was called.
        assertNull(submitted);

        calls.clear();
        // 255 itself is accepted, so the limit is inclusive.
        assistants = "255";
        new AttendancePresenter(screen, repository).submitAttendance(lesson());
        assertEquals(java.util.Arrays.asList("showLoading", "hideLoading", "showAttendanceSaved"), calls);
        // The record carries the parsed attendee count, the staff id from getStaff and the
        // lesson's id.
        assertEquals(255, submitted.getAssistants());
        assertEquals(21, submitted.getStaffId());
        assertEquals(3101, submitted.getLessonId());
    }
}
