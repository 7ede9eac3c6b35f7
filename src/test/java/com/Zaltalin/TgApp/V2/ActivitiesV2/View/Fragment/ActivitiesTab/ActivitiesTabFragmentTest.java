/*
 * Checks the timetable's day view and the read-only timetable reached from the club home. Each
 * test signs in and opens the timetable through the shared Timetable helper, which is closed after
 * each test. chooseDay picks a day, and titles returns the shown class titles in list order, each
 * followed by a semicolon.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ActivitiesTab;

import android.widget.Button;

import com.Zaltalin.TgApp.SignalRConnectionManager;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity.ActivityDetailsV2;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The member browses the timetable of the menu by day: each day shows the classes of that
 * weekday at his centre.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesTabFragmentTest {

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
    public void eachDayShowsItsClasses() throws Exception {
        timetable.open();

        timetable.chooseDay(nextDay(Calendar.MONDAY));
        // Monday lists Zumba besides the three classes that Tuesday also has, so each day shows
        // its own weekday's classes.
        assertEquals("ZUMBA;BODY PUMP;CICLO INDOOR;YOGA;", timetable.titles());

        timetable.chooseDay(nextDay(Calendar.TUESDAY));
        assertEquals("BODY PUMP;CICLO INDOOR;YOGA;", timetable.titles());
    }

    @Test
    public void theClubPagesTimetableShowsClassesThatCannotBeBooked() throws Exception {
        // the club home's timetable page opens it with the custom origin: no hub, no booking
        timetable.openFromClubHome();
        // Opened this way, the hub connection state reads empty instead of the "CONNECTED" seen
        // after open.
        assertEquals("", SignalRConnectionManager.getInstance("", "").getState());

        ActivityDetailsV2 details = timetable.openClass("Body Pump");
        Button action = details.findViewById(R.id.btn_action);
        // The class screen still opens, but its action button reads "No disponible" and is
        // disabled, so no booking can start.
        assertEquals("No disponible", action.getText().toString());
        assertFalse(action.isEnabled());
    }

    /**
     * Steps one day at a time from tomorrow until the weekday matches, so the result is 1 to 7
     * days ahead and never today. For example, on a Tuesday a request for Monday lands 6 days on,
     * and on a Monday it lands 7 days on.
     */
    private static java.util.Date nextDay(int weekday) {
        Calendar day = Calendar.getInstance();
        do {
            day.add(Calendar.DAY_OF_MONTH, 1);
        } while (day.get(Calendar.DAY_OF_WEEK) != weekday);
        return day.getTime();
    }
}
