/*
 * Checks the order of the history tab. Two bookings go straight to the backend before the
 * timetable opens: one tomorrow and one the day after, with seat 5. That way the history's first
 * load already holds them. The list then has four rows, a date header per day with the latest day
 * first, each header followed by its class.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.HistoryTab;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.ActivitiesContainerV2Fragment;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.http;
import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.idle;
import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.scheduleId;
import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.waitFor;
import static org.junit.Assert.assertEquals;

/**
 * The member sees his bookings in the timetable's history tab, by day, the latest first.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTabFragmentTest {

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
    public void historyListsTheBookingsByDay() throws Exception {
        Date tomorrow = Timetable.daysFromToday(1);
        Date later = Timetable.daysFromToday(2);
        // The bookings are made before open, so the history needs no later refresh to show them.
        http("POST", "/reservas/api/activities/" + scheduleId(tomorrow, 1) + "/bookings", "{\"connectionClientId\":\"\"}");
        http("POST", "/reservas/api/activities/" + scheduleId(later, 2) + "/bookings", "{\"connectionClientId\":\"\",\"bookedSeat\":5}");
        timetable.open();

        ProgramStart.tab(timetable.tab(ActivitiesContainerV2Fragment.class).getView(), 2);
        RecyclerView list = timetable.tab(HistoryTabFragment.class).getView().findViewById(R.id.recycler_view);
        // Four items: two day headers and two class rows.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4, "the history");

        // Headers are compared with a day/month/year text built in the default locale.
        SimpleDateFormat day = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
        // The latest day comes first. Position 0 is the header for two days on, 1 is its Ciclo
        // Indoor, 2 is tomorrow's header and 3 is its Body Pump.
        assertEquals(day.format(later), title(list, 0));
        assertEquals("CICLO INDOOR", title(list, 1));
        assertEquals(day.format(tomorrow), title(list, 2));
        assertEquals("BODY PUMP", title(list, 3));
    }

    private static String title(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for rows that are not laid out. So the row
        // is scrolled into view, and the looper idled, before it is read.
        list.scrollToPosition(position);
        idle();
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_title)).getText().toString();
    }
}
