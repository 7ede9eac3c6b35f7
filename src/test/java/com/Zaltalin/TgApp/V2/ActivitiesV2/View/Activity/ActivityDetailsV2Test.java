/*
 * Robolectric tests of the class detail screen, each reached from the timetable that the Timetable
 * helper opens after starting the backend. Booking and cancelling go out through the centre's hub.
 * The hub's answer either starts the calendar screen and finishes the detail, or finishes it, or
 * shows a refusal in a snackbar. Each test then reads the backend over http to check the bookings
 * and places it holds. Some tests seed a booking through that same http helper before or during
 * the flow.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable;
import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.ProgramStart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Date;

import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.http;
import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.idle;
import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.scheduleId;
import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the menu's timetable, which connects to the centre's hub, the member opens a
 * class, picks a place and books it, or cancels a booking; the hub's answer ends the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsV2Test {

    /**
     * JUnit makes a new instance for each test, so host never carries over from one test to the
     * next.
     */
    private final Timetable timetable = new Timetable();

    @Before
    public void setUp() {
        // Only the server is started here, because each test opens the timetable itself and some
        // first seed a booking.
        Timetable.signIn();
    }

    @After
    public void tearDown() {
        timetable.close();
    }

    @Test
    public void memberBooksAPlaceOfAClassFromTheTimetable() throws Exception {
        timetable.open();
        ActivityDetailsV2 details = timetable.openClass("Ciclo Indoor");
        GridView places = details.findViewById(R.id.gridview);
        // The places arrive after the class loads; 12 places are expected for Ciclo Indoor today.
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() == 12, "the places");
        // the places show with their numbers in rows of four, within the screen's width
        idle();
        View first = places.getChildAt(0);
        View fourth = places.getChildAt(3);
        View fifth = places.getChildAt(4);
        assertEquals("4", ((TextView) fourth.findViewById(R.id.calendar_day_gridcell)).getText().toString());
        // The fourth place shares the first place's row and stays within the grid's width, and the
        // fifth starts a new row under the first, which means four columns.
        assertEquals(first.getTop(), fourth.getTop());
        assertTrue(fourth.getLeft() > first.getLeft() && fourth.getRight() <= places.getWidth());
        assertEquals("5", ((TextView) fifth.findViewById(R.id.calendar_day_gridcell)).getText().toString());
        assertEquals(first.getLeft(), fifth.getLeft());

        // place 3 (position 2) is free
        ProgramStart.touch(ProgramStart.row(places, 2));
        // The button is enabled only once a free place is picked; the touch below sends the
        // booking.
        Button action = details.findViewById(R.id.btn_action);
        assertTrue(action.isEnabled());
        ProgramStart.touch(action);

        ShadowActivity shadow = shadowOf(details);
        // peekNextStartedActivity leaves the intent in place for getNextStartedActivity to take on
        // the next line.
        waitFor(() -> shadow.peekNextStartedActivity() != null, "the hub's answer");
        Intent calendar = shadow.getNextStartedActivity();
        assertEquals(SaveEventCalendarActivity.class.getName(), calendar.getComponent().getClassName());
        SendCalendarData data = calendar.getParcelableExtra("CALENDAR_DATA");
        assertEquals("CICLO INDOOR", data.getTitle());
        // The class starts at 18 and ends at minute 50; only the start hour and the end minute are
        // checked.
        assertEquals(18, data.getHourInit());
        assertEquals(50, data.getMinuteEnd());
        assertTrue(details.isFinishing());

        // the place is the member's now
        String placesJson = http("GET", "/reservas/api/activities/" + scheduleId(new Date(), 2) + "/places", null);
        // The member's place shows state 2 with seat and tag 3, the place touched at position 2.
        assertTrue(placesJson, placesJson.contains("{\"state\":2,\"seat\":3,\"tag\":\"3\"}"));
    }

    @Test
    public void memberCancelsHisBookingOfTomorrow() throws Exception {
        Date tomorrow = Timetable.daysFromToday(1);
        // The booking is made directly on the backend before the timetable opens, so tomorrow's
        // Body Pump shows as booked.
        http("POST", "/reservas/api/activities/" + scheduleId(tomorrow, 1) + "/bookings", "{\"connectionClientId\":\"\"}");
        timetable.open();
        // The timetable opens on today, so the day must be changed before tomorrow's class can be
        // found.
        timetable.chooseDay(tomorrow);
        ActivityDetailsV2 details = timetable.openClass("Body Pump");

        Button action = details.findViewById(R.id.btn_action);
        assertEquals("Cancelar reserva", action.getText().toString());
        ProgramStart.touch(action);

        waitFor(details::isFinishing, "the hub's answer");
        // The first 12 characters of the member's bookings answer equal an empty aaData list only
        // when no booking remains.
        assertEquals("{\"aaData\":[]", http("GET", "/reservas/api/members/1001/bookings?filter=100&start=0&end=desc", null).substring(0, 12));
    }

    @Test
    public void aTakenPlaceIsNotPickedAndBookingWaitsForAPlace() throws Exception {
        timetable.open();
        ActivityDetailsV2 details = timetable.openClass("Ciclo Indoor");
        GridView places = details.findViewById(R.id.gridview);
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() == 12, "the places");

        // place 1 is another member's
        ProgramStart.touch(ProgramStart.row(places, 0));
        ProgramStart.touch(details.findViewById(R.id.btn_action));
        // Nothing marks the end of a refused booking, so a fixed half second and one idle give any
        // answer time to arrive before checking that none did.
        Thread.sleep(500);
        idle();

        assertNull(shadowOf(details).peekNextStartedActivity());
        assertFalse(details.isFinishing());
        String placesJson = http("GET", "/reservas/api/activities/" + scheduleId(new Date(), 2) + "/places", null);
        // No place at all is in state 2, so the member holds none after the attempt.
        assertFalse(placesJson, placesJson.contains("\"state\":2"));
    }

    @Test
    public void aFullClassCannotBeBooked() throws Exception {
        timetable.open();
        ActivityDetailsV2 details = timetable.openClass("Yoga");
        Button action = details.findViewById(R.id.btn_action);
        // A full class shows Completa on a disabled button before the member picks anything.
        assertEquals("Completa", action.getText().toString());
        assertFalse(action.isEnabled());
    }

    @Test
    public void aBookingTheServerRefusesShowsItsReason() throws Exception {
        timetable.open();
        ActivityDetailsV2 details = timetable.openClass("Body Pump");
        // meanwhile the class gets booked from another device of the member
        http("POST", "/reservas/api/activities/" + scheduleId(new Date(), 1) + "/bookings", "{\"connectionClientId\":\"\"}");

        // The class is already booked on the backend, so the hub refuses this booking and the
        // screen stays open.
        ProgramStart.touch(details.findViewById(R.id.btn_action));
        waitFor(() -> snackbarText(details) != null, "the refusal");
        assertEquals("Ya tienes reservada esta clase", snackbarText(details));
        assertFalse(details.isFinishing());
    }

    private static String snackbarText(ActivityDetailsV2 details) {
        // The design library's snackbar text view; null until a snackbar is shown on this screen.
        android.view.View text = details.findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : ((android.widget.TextView) text).getText().toString();
    }
}
