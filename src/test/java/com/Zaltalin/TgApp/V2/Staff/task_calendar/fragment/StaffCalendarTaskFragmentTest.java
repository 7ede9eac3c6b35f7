/*
 * Robolectric tests of the staff task list for a day, each against a local backend started and
 * stopped around it. The host field holds the activity under test: either the staff home after a
 * full login or a FragmentHost showing the fragment, with the session written straight into
 * preferences by staffLogin. The helpers read that host's adapter items, progress overlay and
 * drawn row texts. waitFor polls up to 100 rounds of 50 ms and returns false on timeout, so
 * callers decide whether a timeout is the expected result.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.fragment;

import android.content.Context;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.BaseListAdapter;
import com.Zaltalin.TgApp.CalendarTask;
import com.Zaltalin.TgApp.TaskLoader;
import com.Zaltalin.TgApp.TaskLoaderImpl;
import com.Zaltalin.TgApp.Custom.FragmentHost;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Staff logs in from the start to "Tareas" and sees his tasks of the day, in time order. */
@RunWith(RobolectricTestRunner.class)
public class StaffCalendarTaskFragmentTest {

    /**
     * Set by open() or by the first test before any helper runs. tasks() and progressShown() read
     * through it, so calling them earlier throws.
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
        // commit writes synchronously, so the fragment built afterwards already finds the token,
        // staff id 501 and centre 1 when it asks for tasks.
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", token).putInt("ID", 501).putInt("ID_CENTRO", 1).commit();
    }

    @SuppressWarnings("unchecked")
    private List<CalendarTask> tasks() {
        // The unchecked cast assumes the list's adapter is a BaseListAdapter of CalendarTask.
        // getItems gives the loaded data whether or not rows are drawn.
        RecyclerView list = host.findViewById(R.id.recyclerview_staff_calendar);
        return ((BaseListAdapter<CalendarTask, ?>) list.getAdapter()).getItems();
    }

    private boolean progressShown() {
        // The progress overlay counts as shown only when it is VISIBLE, so both INVISIBLE and GONE
        // read as finished.
        return host.findViewById(R.id.constraintLayout_staff_task_progressbar_container).getVisibility() == View.VISIBLE;
    }

    private static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // The last idle and recheck after the loop mean a reply that landed during the final sleep
        // still counts.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    private void open() {
        // setup takes the host through create, start and resume before the fragment is shown in
        // it.
        FragmentHost fragmentHost = Robolectric.buildActivity(FragmentHost.class).setup().get();
        fragmentHost.show(new StaffCalendarTaskFragment());
        host = fragmentHost;
    }

    /** The task, member, start and end of the row at this position, scrolled to, where drawn on the screen. */
    private static String row(RecyclerView list, int position) {
        // The row is scrolled into view and the looper idled, so the layout manager has a bound
        // view at that position. Each field adds its text only if part of it is drawn on screen,
        // otherwise an empty string, and always a '|'. A fully shown row gives "Revisión de
        // rutina|Bruno Díaz|08:00|08:30|".
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        StringBuilder shown = new StringBuilder();
        for (int id : new int[]{R.id.textView_task_calendar_task_name, R.id.textView_task_calendar_client_name,
                R.id.textView_task_calendar_start_time_value, R.id.textView_task_calendar_end_time_value}) {
            TextView text = list.getLayoutManager().findViewByPosition(position).findViewById(id);
            shown.append(text.getGlobalVisibleRect(new Rect()) ? text.getText() : "").append('|');
        }
        return shown.toString();
    }

    @Test
    public void staffSeesTasksOfTheDay() throws Exception {
        host = com.Zaltalin.TgApp.ProgramStart.staffHome();
        RecyclerView list = host.findViewById(R.id.recyclerview_staff_calendar);
        // The wait ends once any row is drawn, and the adapter must then hold exactly the two
        // tasks of the day.
        assertTrue(waitFor(() -> list.getChildCount() > 0));
        assertEquals(2, list.getAdapter().getItemCount());

        assertEquals("Revisión de rutina|Bruno Díaz|08:00|08:30|", row(list, 0));
        assertEquals("Entrevista inicial|Ana García|09:30|10:15|", row(list, 1));
        assertTrue(host.findViewById(R.id.calendarweekselector_staff_tasks).getGlobalVisibleRect(new Rect()));
        // the club's week starts on Monday: the strip's first day is this week's Monday
        assertEquals("L", ((TextView) host.findViewById(R.id.textview_calendarweekselector_first_day_of_week_label)).getText().toString());
        // previousOrSame returns today when today is Monday. On a Thursday the 11th it gives
        // Monday the 8th, so the strip's first number must read "8".
        assertEquals(String.valueOf(java.time.LocalDate.now().with(java.time.temporal.TemporalAdjusters.previousOrSame(java.time.DayOfWeek.MONDAY)).getDayOfMonth()),
                ((TextView) host.findViewById(R.id.textview_calendarweekselector_first_day_of_week_number)).getText().toString());
        assertTrue(!progressShown());

        // the strip's calendar button opens the month under it; a day of the strip picks that day and closes it
        com.Zaltalin.TgApp.ProgramStart.touch(host.findViewById(R.id.button_calendarweekselector_calendar));
        // The third day of a week starting Monday is Wednesday. Picking it must put its day,
        // padded to two digits and followed by a space, at the start of the date selector, so day
        // "3" gives "03 ". The month calendar must then be hidden.
        assertTrue(host.findViewById(R.id.compactcalendar).isShown());
        String wednesday = ((TextView) host.findViewById(R.id.textview_calendarweekselector_third_day_of_weeek_number)).getText().toString();
        com.Zaltalin.TgApp.ProgramStart.touch(host.findViewById(R.id.constraintlayout_calendarweekselector_container_button_third_day_of_week));
        assertTrue(((TextView) host.findViewById(R.id.tv_date_selector)).getText().toString().startsWith(String.format("%02d ", Integer.parseInt(wednesday))));
        assertTrue(!host.findViewById(R.id.compactcalendar).isShown());
    }

    @Test
    public void refusedStaffTokenShowsNoTasks() throws Exception {
        // With a refused token the load must still finish, with the progress overlay hidden and
        // the list empty.
        staffLogin("stf-expired");
        open();
        assertTrue(waitFor(() -> !progressShown()));
        assertTrue(tasks().isEmpty());
    }

    @Test
    public void anotherDayPickedDropsTheEarlierDaysReply() throws Exception {
        // The loader is used directly with a valid session. The listener records the first ten
        // characters (dd/MM/yyyy) of the first task's date, or "error".
        staffLogin("stf-laura-c1-77b0");
        List<String> replies = new java.util.ArrayList<>();
        TaskLoader loader = new TaskLoaderImpl();
        TaskLoader.TasksListener listener = new TaskLoader.TasksListener() {
            @Override
            public void onTasksLoaded(List<CalendarTask> tasks) {
                replies.add(tasks.get(0).getDate().substring(0, 10));
            }

            @Override
            public void onTasksError() {
                replies.add("error");
            }
        };
        // Today is asked for, then tomorrow before today's tasks came.
        Calendar day = Calendar.getInstance();
        // The second request, for tomorrow, is made before the first reply can arrive.
        loader.loadTasks(listener, day.getTime());
        day.add(Calendar.DAY_OF_MONTH, 1);
        loader.loadTasks(listener, day.getTime());
        // waitFor must time out, which takes about five seconds, so a second reply never arrives.
        // The only reply must carry tomorrow's date in the same dd/MM/yyyy form.
        assertFalse(waitFor(() -> replies.size() > 1));
        assertEquals(java.util.Collections.singletonList(new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(day.getTime())), replies);
    }
}
