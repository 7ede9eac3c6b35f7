/*
 * Drives a booking from the class screen to the calendar screen, then checks the insert intent
 * that the calendar screen sends when the member accepts. The shared Timetable helper signs in
 * before each test, opens the timetable and the class, and is closed after it. ProgramStart taps
 * views and settles the next started activity. The test must wait for a started activity before
 * settling, because the calendar screen only follows the hub's answer to the booking.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import android.content.Intent;
import android.provider.CalendarContract;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the start, after booking a class, the member adds it to the phone's calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class SaveEventCalendarActivityTest {

    /**
     * JUnit builds a new test instance for each test, so each test gets its own timetable, and
     * tearDown closes only that one.
     */
    private final Timetable timetable = new Timetable();

    @Before
    public void setUp() {
        Timetable.signIn();
    }

    @After
    public void tearDown() {
        timetable.close();
    }

    @Test
    public void bookedClassGoesToThePhoneCalendar() throws Exception {
        timetable.open();
        ActivityDetailsV2 details = timetable.openClass("Body Pump");
        ProgramStart.touch(details.findViewById(R.id.btn_action));
        // Robolectric records started activities instead of running them. Peeking leaves the
        // intent in place, so settle can still take it.
        waitFor(() -> shadowOf(details).peekNextStartedActivity() != null, "the hub's answer");
        SaveEventCalendarActivity save = (SaveEventCalendarActivity) ProgramStart.settle(details);
        ProgramStart.touch(save.findViewById(R.id.btn_yes));

        // getNextStartedActivity takes the insert intent off the queue, so the later tap on no
        // finds nothing left over from yes.
        Intent insert = shadowOf(save).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSERT, insert.getAction());
        assertEquals(CalendarContract.Events.CONTENT_URI, insert.getData());
        assertEquals("BODY PUMP", insert.getStringExtra(CalendarContract.Events.TITLE));
        Calendar begin = Calendar.getInstance();
        // Both time extras default to 0 ms when absent, so a missing extra makes the asserts below
        // fail rather than throw.
        begin.setTimeInMillis(insert.getLongExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, 0));
        Calendar end = Calendar.getInstance();
        end.setTimeInMillis(insert.getLongExtra(CalendarContract.EXTRA_EVENT_END_TIME, 0));
        // The class starts at 9:00. Only the end's minutes are checked, so a 9:00 to 9:45 slot
        // passes.
        assertEquals(9, begin.get(Calendar.HOUR_OF_DAY));
        assertEquals(0, begin.get(Calendar.MINUTE));
        assertEquals(45, end.get(Calendar.MINUTE));
        // The begin is compared with the current day of the year, so the booked class must be
        // today's.
        assertEquals(Calendar.getInstance().get(Calendar.DAY_OF_YEAR), begin.get(Calendar.DAY_OF_YEAR));

        ProgramStart.touch(save.findViewById(R.id.btn_no));
        // Declining only has to finish the screen; no intent is asserted for it.
        assertTrue(save.isFinishing());
    }
}
