/*
 * Follows a booking through the hub. The timetable connects on open, and another member's booking
 * goes straight to the backend. The test member then books a place on the class screen; when that
 * screen finishes, its result is handed to the host by hand, and the timetable must then show the
 * backend's current places. The places helper reads one class's free-places text from the list's
 * view holders. It returns null while rows are not laid out, so waitFor keeps polling. A second
 * test checks that going to the club home drops the timetable's three tab fragments.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab;

import android.support.v4.app.Fragment;
import android.widget.GridView;
import android.widget.TextView;

import com.Zaltalin.TgApp.SignalRConnectionManager;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity.ActivityDetailsV2;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ActivitiesTab.ActivitiesTabFragment;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.FilterTab.FilterActivitiesTabFragment;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.HistoryTab.HistoryTabFragment;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.ProgramStart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Date;

import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.http;
import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.scheduleId;
import static com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The timetable connects to the centre's hub; when the hub answers the member's booking the
 * class screen ends and the timetable shows the places as the backend holds them now, taken by
 * other members meanwhile too.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitiesContainerV2FragmentTest {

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
    public void placesFollowTheBackendWhenTheHubAnswers() throws Exception {
        Date tomorrow = Timetable.daysFromToday(1);
        timetable.open();
        // The hub is already connected when open returns, before any day is chosen.
        assertEquals("CONNECTED", SignalRConnectionManager.getInstance("", "").getState());
        timetable.chooseDay(tomorrow);
        // Tomorrow's Body Pump starts at 19 free places.
        assertEquals("19 plazas libres", places("Body Pump"));

        // another member of the centre books Body Pump
        http("tok-elena-c2-7f30", "POST", "/reservas/api/activities/" + scheduleId(tomorrow, 1) + "/bookings", "{\"connectionClientId\":\"\"}");
        // the member books place 3 of Ciclo Indoor; the hub's answer ends the class screen
        ActivityDetailsV2 details = timetable.openClass("Ciclo Indoor");
        // The booking made through http above uses another member's token, so the timetable can
        // learn of it only from the backend.
        GridView seats = details.findViewById(R.id.gridview);
        // Ciclo Indoor's grid holds 12 places once loaded; touching a row before that would find
        // none.
        waitFor(() -> seats.getAdapter() != null && seats.getAdapter().getCount() == 12, "the places");
        // Position 2 is the third cell of the grid, place 3.
        ProgramStart.touch(ProgramStart.row(seats, 2));
        ProgramStart.touch(details.findViewById(R.id.btn_action));
        // The class screen finishes only once the hub answers the booking.
        waitFor(details::isFinishing, "the hub's answer");

        // Robolectric does not pass a finished activity's result back to its caller by itself, so
        // the class screen's intent and result code go to the host here. The wait below depends on
        // this step.
        shadowOf(timetable.host).receiveResult(details.getIntent(), shadowOf(details).getResultCode(), null);
        // Body Pump goes from 19 to 18 only through the other member's booking, which proves the
        // list now shows the backend's count.
        waitFor(() -> "18 plazas libres".equals(places("Body Pump")), "Body Pump's places after the other booking");
    }

    @Test
    public void leavingTheTimetableTakesItsTabsAlong() throws Exception {
        timetable.open();
        // open hosts the timetable in the main activity, so this cast holds.
        MainActivity main = (MainActivity) timetable.host;
        // the member goes to the club home through the club drawer
        ProgramStart.open(main, R.id.nav_view_left, R.id.nav_init);
        // The fragment's toString is the failure message, naming any tab left behind.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            assertFalse(f.toString(), f instanceof ActivitiesTabFragment || f instanceof FilterActivitiesTabFragment || f instanceof HistoryTabFragment);
        }
    }

    private String places(String name) {
        // Scans every adapter position and compares titles without regard to case, because rows
        // show names in capitals, e.g. "BODY PUMP" for "Body Pump".
        for (int i = 0; i < timetable.list().getAdapter().getItemCount(); i++) {
            android.support.v7.widget.RecyclerView.ViewHolder holder = Timetable.holder(timetable.list(), i);
            if (holder == null) {
                return null; // the list is being laid out again with the hub's places
            }
            android.view.View row = holder.itemView;
            if (((TextView) row.findViewById(R.id.tv_title)).getText().toString().equalsIgnoreCase(name)) {
                return ((TextView) row.findViewById(R.id.tv_places)).getText().toString();
            }
        }
        // Also null when no row has that title, which makes a caller's wait keep polling.
        return null;
    }
}
