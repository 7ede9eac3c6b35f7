/*
 * Checks the staff attendance screen from the program's start in two flows. One validates today's
 * first lesson with a head count and a note; the other filters the lessons by instructor and then
 * removes the filter. The helpers holder, waitFor and http come from Timetable, and this waitFor
 * takes a description of what is awaited. The validation is confirmed against the backend stub's
 * staff calendar, not against the screen.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.holder;
import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.http;
import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the staff menu's "Asistencia" the staff member opens today's lesson and validates its attendance. */
@RunWith(RobolectricTestRunner.class)
public class LessonValidationActivityV2Test {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void staffValidatesTheAttendanceOfTodaysLesson() throws Exception {
        MainActivity main = ProgramStart.staffHome();
        ProgramStart.open(main, R.id.nav_view, R.id.nav_attendance);
        RecyclerView lessons = main.findViewById(R.id.recyclerview_lessons);
        waitFor(() -> lessons.getAdapter().getItemCount() > 0, "today's lessons");

        // The first lesson in today's list is opened, and settle returns the validation screen it
        // started.
        ProgramStart.touch(holder(lessons, 0).itemView);
        LessonValidationActivityV2 validation = (LessonValidationActivityV2) ProgramStart.settle(main);
        assertEquals("Asistentes", ((TextView) validation.findViewById(R.id.textview_lesson_validation_people_number)).getText().toString());
        ((EditText) validation.findViewById(R.id.edittext_lesson_validation_number)).setText("12");
        ((EditText) validation.findViewById(R.id.edittext_lesson_validation_notes)).setText("Sala llena");
        ProgramStart.touch(validation.findViewById(R.id.button_lesson_validation_validate_lesson));
        // Waiting for the screen to finish ensures the validate button has completed before the
        // backend is queried.
        waitFor(validation::isFinishing, "the validation");

        // Locale.US keeps the date in ASCII digits whatever the default locale is. Setting both
        // start and end to today limits the calendar to one day.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        String calendar = http("stf-laura-c1-77b0", "GET", "/reservas/api/staff/calendar?start=" + today + "&end=" + today, null);
        // The body is the assertion's message, so a failure shows what the calendar returned. The
        // expected fragment must match the JSON exactly, including field order and spacing.
        assertTrue(calendar, calendar.contains("\"currentState\":2,\"assistants\":12,\"observation\":\"Sala llena\""));
    }

    @Test
    public void staffFiltersTheLessonsByInstructorAndRemovesTheFilter() throws Exception {
        MainActivity main = ProgramStart.staffHome();
        ProgramStart.open(main, R.id.nav_view, R.id.nav_attendance);
        RecyclerView lessons = main.findViewById(R.id.recyclerview_lessons);
        waitFor(() -> lessons.getAdapter().getItemCount() > 0, "today's lessons");

        ProgramStart.touch(main.findViewById(R.id.action_filter));
        // Filter choices are tapped by their visible text, and the header then shows the chosen
        // instructor.
        ProgramStart.tap(main, "Elena Sanz");
        ProgramStart.tap(main, "Aplicar");
        View filter = main.findViewById(R.id.container_filter_header);
        waitFor(filter::isShown, "the filter's header");
        assertEquals("Elena Sanz", ((TextView) filter.findViewById(R.id.tv_header_2)).getText().toString());

        ProgramStart.touch(filter.findViewById(R.id.iv_delete_filter));
        waitFor(() -> !filter.isShown(), "the filter removed");
        // After the filter is removed, the list is awaited again, so it must refill with lessons.
        waitFor(() -> lessons.getAdapter().getItemCount() > 0, "today's lessons again");
    }
}
