/*
 * Opens the training calendar from the member's home and checks today's sessions. After sign-in,
 * the calendar menu item is reached through ProgramStart.unstarted. The session list and the
 * calendar view are then read from the host activity. Touching a session settles the routine
 * screen it starts, whose intent carries the session and an origin flag. The backend is stopped
 * after each test.
 */
package com.Zaltalin.TgApp.V2.Calendar.Fragment;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Calendar.Activity.ViewContainerRoutineWorkoutActivity;
import com.Zaltalin.TgApp.V2.Training.Data.Session;
import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Date;

import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.idle;
import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the start, the member opens his training calendar from the menu: the days with completed sessions
 * are marked and today's sessions are listed; a session opens its routine.
 */
@RunWith(RobolectricTestRunner.class)
public class CalendarViewFragmentTest {

    @Before
    public void setUp() {
        Timetable.signIn();
    }

    @After
    public void tearDown() {
        stubs.backend.BackendServer.stop();
    }

    @Test
    public void calendarShowsTodaysSessions() throws Exception {
        MainActivity host = Timetable.home();
        // only the member drawer opens the training calendar, and no control a member sees opens that drawer (README)
        ProgramStart.unstarted(host, R.id.nav_calendar);

        ListView sessions = host.findViewById(R.id.lv_training);
        // Waits until the adapter exists and lists two sessions for today.
        waitFor(() -> sessions.getAdapter() != null && sessions.getAdapter().getCount() == 2, "today's sessions");
        CompactCalendarView calendar = host.findViewById(R.id.compactcalendar_view);
        // Today's date must carry at least one marked event in the calendar.
        assertFalse(calendar.getEvents(new Date()).isEmpty());

        // Row 1 is the second session, so the session number checked below is 2.
        ProgramStart.touch(ProgramStart.row(sessions, 1));
        // settle returns the started routine screen; its intent holds the extras checked below.
        Intent routine = ProgramStart.settle(host).getIntent();
        assertEquals(ViewContainerRoutineWorkoutActivity.class.getName(), routine.getComponent().getClassName());
        Session session = routine.getParcelableExtra("SESSIONS_TRAINING");
        assertEquals(2, session.getNumberSession());
        // The flag reads 0 when absent, so 1 proves the calendar set it.
        assertEquals(1, routine.getIntExtra("ORIGIN_CUSTOM", 0));
    }
}
