/*
 * Checks the staff capacity screen in two cases: recording how many people are in a room at a
 * given hour, and what the screen shows when the stored staff session is refused. The first test
 * reaches the screen through the staff menu. The second writes the staff login preferences itself,
 * then shows the fragment alone in a FragmentHost. Both read rows through the host field, which
 * must point at the activity holding the fragment before rows is called.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.fragment;

import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.Zaltalin.TgApp.AttendanceRow;
import com.Zaltalin.TgApp.BaseListAdapter;
import com.Zaltalin.TgApp.Custom.FragmentHost;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Staff logs in from the start, opens "Aforos" from the staff menu, picks a room's hour and records how many people are in it. */
@RunWith(RobolectricTestRunner.class)
public class StaffCapacityFragmentTest {

    /**
     * Set either by open or by the test that reaches the screen through the menu; rows and the
     * view lookups read from it.
     */
    private android.support.v7.app.AppCompatActivity host;

    @Before
    public void setUp() {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** A staff session the club no longer accepts (the stand-in keeps no expiry): what the staff login once kept. */
    private static void staffLogin(String token) {
        // commit writes the preferences synchronously, so they are stored before open shows the
        // fragment.
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", token).putInt("ID", 501).putInt("ID_CENTRO", 1).commit();
    }

    @SuppressWarnings("unchecked")
    private List<AttendanceRow> rows() {
        RecyclerView list = host.findViewById(R.id.recyclerview_capacity_fragment_rooms);
        // The adapter is cast to BaseListAdapter to read its items as they stand. The element type
        // is unchecked, so a list of another type would only fail where a row is used.
        return ((BaseListAdapter<AttendanceRow, ?>) list.getAdapter()).getItems();
    }

    private boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        // Same polling as in the other tests: up to 100 passes of 50 ms, a final idle, and the
        // condition checked once more as the result.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    private StaffCapacityFragment open() {
        // The fragment is shown without the staff menu, so it relies on the preferences staffLogin
        // wrote.
        FragmentHost fragmentHost = Robolectric.buildActivity(FragmentHost.class).setup().get();
        StaffCapacityFragment fragment = new StaffCapacityFragment();
        fragmentHost.show(fragment);
        host = fragmentHost;
        return fragment;
    }

    @Test
    public void staffRecordsRoomAttendance() throws Exception {
        com.Zaltalin.TgApp.V2.Main.Activity.MainActivity main = com.Zaltalin.TgApp.ProgramStart.staffHome();
        host = main;
        StaffCapacityFragment fragment = (StaffCapacityFragment) com.Zaltalin.TgApp.ProgramStart.open(main, R.id.nav_view, R.id.nav_capacity);
        // rows is checked for null before isEmpty, so a list with no items yet counts as not ready
        // instead of throwing.
        assertTrue(waitFor(() -> rows() != null && !rows().isEmpty()));

        // The first room of the centre, one row an hour from 7:00 to 22:00
        NumberPicker rooms = host.findViewById(R.id.customnumberpicker_capacity_fragment_room_filter);
        assertEquals("SALA DE FITNESS", rooms.getDisplayedValues()[0]);
        // One row an hour from 7:00 to 22:00 inclusive gives 22 − 7 + 1 = 16 rows. Index 3 counts
        // 7, 8, 9, 10, so it is the 10:00 row.
        assertEquals(16, rows().size());
        AttendanceRow tenOClock = rows().get(3);
        assertEquals("10:00", tenOClock.getTime());
        assertEquals(0, tenOClock.getAttendance());

        RecyclerView list = host.findViewById(R.id.recyclerview_capacity_fragment_rooms);
        list.scrollToPosition(3);
        assertTrue(waitFor(() -> list.findViewHolderForAdapterPosition(3) != null));
        // Touching the row opens the entry form with its info message; the count typed below is
        // sent by the accept button.
        com.Zaltalin.TgApp.ProgramStart.touch(list.findViewHolderForAdapterPosition(3).itemView);
        assertEquals("Indica cuántas personas hay en la sala a esta hora.",
                ((TextView) host.findViewById(R.id.textview_capacity_fragment_info_message)).getText().toString());
        ((EditText) host.findViewById(R.id.edittext_capacity_fragment_number)).setText("14");
        com.Zaltalin.TgApp.ProgramStart.touch(host.findViewById(R.id.button_capacity_fragment_accept));

        // The row is re-read from the adapter on every pass, so the wait ends once the list is
        // refreshed with 14 for 10:00. The 11:00 row staying at 0 shows that only the touched hour
        // changed.
        assertTrue(waitFor(() -> rows().get(3).getAttendance() == 14));
        assertEquals("10:00", rows().get(3).getTime());
        assertEquals(0, rows().get(4).getAttendance());
    }

    @Test
    public void refusedStaffTokenShowsNoRecords() throws Exception {
        staffLogin("stf-expired");
        open();
        NumberPicker rooms = host.findViewById(R.id.customnumberpicker_capacity_fragment_room_filter);
        assertTrue(waitFor(() -> rooms.getDisplayedValues() != null));
        // With the session refused, the room picker holds a single message instead of room names,
        // and the hour list stays empty.
        assertEquals("No existen registros para la fecha indicada", rooms.getDisplayedValues()[0]);
        assertTrue(rows().isEmpty());
    }
}
