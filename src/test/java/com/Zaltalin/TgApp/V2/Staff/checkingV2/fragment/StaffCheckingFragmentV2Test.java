/*
 * Drives the staff check-in flow end to end under Robolectric, with the BackendServer stopped
 * after every test. Each test opens the check-in entry from the staff home screen. openLesson then
 * picks a lesson by name and stores the resulting BookingSelectionActivityV2 in lessonScreen,
 * which bookings, counter, searchMember and scan all read, so openLesson must run before them.
 * Results that arrive later are polled with waitFor, which drains the main looper between short
 * sleeps. Members are added either through the search list or by feeding a code straight into the
 * QR scanner's read callback and handing its result code back to the lesson screen.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.fragment;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.BaseListAdapter;
import com.Zaltalin.TgApp.BookingItem;
import com.Zaltalin.TgApp.MemberSummary;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.attendanceV2.model.LessonV2;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.activity.BookingSelectionActivityV2;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.activity.CheckinScanQRActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Staff opens "Check-in" from the staff menu, picks one of today's lessons, searches a
 * member and checks him in, or scans a booked member's QR code.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffCheckingFragmentV2Test {

    /**
     * Set by openLesson and read by every later helper; null until a lesson has been opened.
     */
    private BookingSelectionActivityV2 lessonScreen;

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Polls at most 100 times, idling the main looper and sleeping 50 ms each round, so about 5
     * seconds in all. The final idle and re-check let a condition that becomes true on the last
     * posted message still pass. It returns the condition's value instead of failing, so callers
     * wrap it in assertTrue.
     */
    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> items(View list) {
        // Assumes the view is a RecyclerView whose adapter is a BaseListAdapter; T is unchecked,
        // so a wrong element type only fails at the caller's cast.
        return ((BaseListAdapter<T, ?>) ((RecyclerView) list).getAdapter()).getItems();
    }

    private static void clickRow(View list, int position) throws Exception {
        RecyclerView recycler = (RecyclerView) list;
        // A row off screen may have no view holder yet; the wait covers the layout pass that the
        // scroll posts.
        recycler.scrollToPosition(position);
        assertTrue(waitFor(() -> recycler.findViewHolderForAdapterPosition(position) != null));
        ProgramStart.touch(recycler.findViewHolderForAdapterPosition(position).itemView);
    }

    /** Picks today's lesson of this name in the check-in fragment shown in the activity; opens its check-in screen. */
    private void openLesson(android.app.Activity host, String name) throws Exception {
        final View lessons = host.findViewById(R.id.recyclerview_staff_checking_select_lesson);
        // Today's lessons load after the fragment appears, so the list is awaited before it is
        // searched.
        assertTrue(waitFor(() -> !items(lessons).isEmpty()));
        List<LessonV2> today = items(lessons);
        int position = -1;
        // Names match exactly and case-sensitively; if several rows match, the last one is
        // clicked.
        for (int i = 0; i < today.size(); i++) {
            if (today.get(i).getLessonName().equals(name)) {
                position = i;
            }
        }
        clickRow(lessons, position);
        // Tapping a lesson starts its check-in screen, and the header check confirms that the
        // right lesson opened.
        lessonScreen = (BookingSelectionActivityV2) ProgramStart.settle(host);
        assertEquals(name, ((TextView) lessonScreen.findViewById(R.id.tv_staff_user_checking_lesson_name)).getText().toString());
    }

    private List<BookingItem> bookings() {
        return items(lessonScreen.findViewById(R.id.recyclerview_staff_booking_checking));
    }

    private String counter(int id) {
        return ((TextView) lessonScreen.findViewById(id)).getText().toString();
    }

    /** Adds a member through the search: the button menu, its add button, then his name in the search field. */
    private View searchMember(String name) throws Exception {
        // The add button sits inside the expandable button menu, so the menu is opened first.
        ProgramStart.touch(lessonScreen.findViewById(R.id.fab_expand_menu_button));
        ProgramStart.touch(lessonScreen.findViewById(R.id.actionButton_AddUser));
        Toolbar searchToolbar = lessonScreen.findViewById(R.id.generic_searchtoolbar);
        SearchView search = (SearchView) searchToolbar.getMenu().findItem(R.id.action_filter_search).getActionView();
        // With submit false only the query text changes; the member list is expected to filter
        // from the typed text alone.
        search.setQuery(name, false);
        // Returns the member results list, which the caller polls until the search has answered.
        return lessonScreen.findViewById(R.id.recyclerview_staff_member_checking);
    }

    @Test
    public void staffSearchesMemberAndChecksHimIn() throws Exception {
        // laura logs in at centre 1 and opens Check-in from the staff menu
        MainActivity main = ProgramStart.staffHome();
        // open returns the fragment shown for the menu item, which must be the check-in fragment.
        assertTrue(ProgramStart.open(main, R.id.nav_view, R.id.nav_checkin) instanceof StaffCheckingFragmentV2);
        openLesson(main, "Pilates");
        // nobody has booked today's Pilates yet
        assertTrue(waitFor(() -> "15".equals(counter(R.id.tv_staff_user_checking_capacity_number))));
        assertTrue(bookings().isEmpty());

        // The query is part of a surname in lower case with its accent, and it must match exactly
        // one member, Ana.
        final View members = searchMember("garcía");
        assertTrue(waitFor(() -> items(members).size() == 1));
        assertEquals("Ana", ((MemberSummary) items(members).get(0)).getName());
        // Choosing a member both books and checks her in, as the following assertions show.
        clickRow(members, 0);

        // Ana is booked and checked in; the list is the lesson's again
        assertTrue(waitFor(() -> bookings().size() == 1));
        assertEquals("Ana García López", bookings().get(0).getName());
        assertTrue(bookings().get(0).isCheckedIn());
        assertEquals("1", counter(R.id.tv_staff_user_checking_booked_number));
        assertEquals("1", counter(R.id.tv_staff_user_checking_attendees_number));
        // After the check-in the booking list is shown again and the search results are hidden.
        assertEquals(View.VISIBLE, lessonScreen.findViewById(R.id.recyclerview_staff_booking_checking).getVisibility());
        assertEquals(View.GONE, members.getVisibility());
    }

    @Test
    public void memberAlreadyBookedIsNotBookedAgain() throws Exception {
        // laura logs in at centre 2 and opens Check-in from the staff menu
        MainActivity main = ProgramStart.staffHome("laura", "4321", 1);
        ProgramStart.open(main, R.id.nav_view, R.id.nav_checkin);
        openLesson(main, "Body Pump");
        // Body Pump starts with one booking, which the search below tries to add a second time.
        assertTrue(waitFor(() -> bookings().size() == 1));

        // Carla, a member of the centre with her weekly place, is found and chosen
        final View members = searchMember("santos");
        assertTrue(waitFor(() -> items(members).size() == 1));
        clickRow(members, 0);

        final View error = lessonScreen.findViewById(R.id.staff_error_container);
        assertTrue(waitFor(() -> error.getVisibility() == View.VISIBLE));
        // counter reads any TextView on lessonScreen by id, here the subtitle of the error panel.
        assertEquals("El socio ya ha reservado esta clase", counter(R.id.staff_error_subtitle));
        // The refused attempt neither adds a second booking nor checks the existing one in.
        assertEquals(1, bookings().size());
        assertFalse(bookings().get(0).isCheckedIn());
    }

    /** The scan button, with the camera allowed; the reader reads this code and the scanner ends with its answer. */
    private CheckinScanQRActivity scan(String code) throws Exception {
        // Registers a back-facing camera, the camera feature and the camera permission, so the
        // scanner activity can set up under Robolectric.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ProgramStart.touch(lessonScreen.findViewById(R.id.ic_scan_qr));
        // Robolectric only records the started activity, so the scanner is built by hand from that
        // same intent.
        Intent started = shadowOf(lessonScreen).getNextStartedActivity();
        CheckinScanQRActivity scanner = Robolectric.buildActivity(CheckinScanQRActivity.class, ProgramStart.delivered(started)).setup().get();
        // Calls the read callback directly with the code and no corner points, so no camera frames
        // are involved.
        scanner.onQRCodeRead(code, new PointF[0]);
        assertTrue(waitFor(scanner::isFinishing));
        // Returns the scanner's result code to the lesson screen as the answer to the intent it
        // started, with no data; the lesson screen's handling of that result is what checks the
        // member in.
        shadowOf(lessonScreen).receiveResult(started, shadowOf(scanner).getResultCode(), null);
        return scanner;
    }

    @Test
    public void staffChecksInABookedMemberByHisQr() throws Exception {
        MainActivity main = ProgramStart.staffHome();
        // Ana has booked today's Pilates
        Timetable.http("tok-ana-c1-5b2e", "POST", "/reservas/api/activities/" + Timetable.scheduleId(new Date(), 5) + "/bookings", "{\"connectionClientId\":\"\"}");
        ProgramStart.open(main, R.id.nav_view, R.id.nav_checkin);
        openLesson(main, "Pilates");
        assertTrue(waitFor(() -> bookings().size() == 1));
        assertFalse(bookings().get(0).isCheckedIn());

        // the reader reads Ana's plain member code
        scan("QR-1001");
        assertTrue(waitFor(() -> bookings().size() == 1 && bookings().get(0).isCheckedIn()));
        assertEquals("1", counter(R.id.tv_staff_user_checking_attendees_number));
    }

    @Test
    public void aMemberWithNoBookingIsNotCheckedIn() throws Exception {
        MainActivity main = ProgramStart.staffHome();
        ProgramStart.open(main, R.id.nav_view, R.id.nav_checkin);
        openLesson(main, "Pilates");

        // Bruno, a member of the centre, has not booked the lesson
        scan("QR-1002");
        // A code with no booking ends in a toast, not in the error panel.
        assertEquals("No hay reserva para esta clase", ShadowToast.getTextOfLatestToast());
        // The pause gives any late reload of the list time to arrive, so the empty-list check
        // cannot pass before it.
        Thread.sleep(500);
        assertTrue(waitFor(() -> bookings().isEmpty()));
    }
}
