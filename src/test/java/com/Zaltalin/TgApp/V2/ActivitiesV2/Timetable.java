/*
 * Test helper that starts the backend server, brings the app to the timetable in one of two ways
 * and drives it. The two ways are as a member through the drawer and as a visitor through the club
 * home. The open methods set host, and tab, list, chooseDay, titles and openClass all search host,
 * so one open method must run first. Waiting polls a condition while idling the main looper, with
 * a 20 s limit. The static http helpers call the same backend directly, so tests can seed or read
 * bookings.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.Horario;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.SignalRConnectionManager;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity.ActivityDetailsV2;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ActivitiesTab.ActivitiesTabFragment;
import com.proyecto.mygofit.R;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper: from the start, the member Ana at centre 2 (which books in the app) or a visitor who
 * picked it, and the timetable as the menu's "schedule" entry or the club home's page shows it.
 */
public final class Timetable {

    /**
     * The access token that http sends when no other token is given; its requests act as the
     * member it belongs to.
     */
    public static final String TOKEN = "tok-ana-c2-9d41";

    /**
     * Set by open or openFromClubHome; every lookup of tabs and the list starts from this screen.
     */
    public AppCompatActivity host;

    /** The backend stand-in running, on a fresh start of the app. */
    public static void signIn() {
        // the port may still be held by another run of the stand-in on this machine
        for (int attempt = 0; ; attempt++) {
            try {
                // start throws IllegalStateException while the port is busy. The loop retries
                // every half second, 121 tries in all (about a minute), then rethrows the last
                // busy error, as it also does when interrupted.
                BackendServer.start();
                break;
            } catch (IllegalStateException busy) {
                if (attempt == 120) {
                    throw busy;
                }
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    throw busy;
                }
            }
        }
        // a fresh start of the app: no hub connection yet
        SignalRConnectionManager.reset();
    }

    /** From the start: Ana logs in, picks centre 2 and closes what shows before the main screen. */
    public static MainActivity home() throws Exception {
        // Position 1 in the centre picker is centre 2, the one that books in the app.
        android.app.Activity screen = ProgramStart.login("ana@club.test", "ana2026", false, 1);
        // Each screen shown between login and the main screen is closed in turn until MainActivity
        // is reached.
        while (!(screen instanceof MainActivity)) {
            screen = ProgramStart.close(screen);
        }
        return (MainActivity) screen;
    }

    /**
     * Stops the server that signIn started; each test's teardown calls it so the next signIn finds
     * the port free.
     */
    public void close() {
        BackendServer.stop();
    }

    /** From the start: Ana logs in, picks centre 2, closes what shows; the member drawer's "schedule" entry opens the timetable (a screen the program doesn't start, README). */
    public void open() throws Exception {
        host = home();
        ProgramStart.unstarted((MainActivity) host, R.id.nav_schedule);
        // The hub must report CONNECTED before the list is awaited; either wait taking over 20 s
        // fails the test.
        waitFor(() -> "CONNECTED".equals(SignalRConnectionManager.getInstance("", "").getState()), "the hub");
        waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() > 0, "the timetable");
    }

    /** From the start: a visitor picks centre 2, swipes the club home to its timetable page and touches it, which opens it with the custom origin. */
    public void openFromClubHome() throws Exception {
        host = ProgramStart.clubHome(1);
        ((ViewPager) host.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The club home is the fragment in content_frame, and its pager's pages are that
        // fragment's child fragments. Only the Horario page's button is touched.
        Fragment home = host.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (page instanceof Horario) {
                ProgramStart.touch(page.getView().findViewById(R.id.btn_menu_inicio));
            }
        }
        // The touch posts its work to the main looper; idling runs it before the list is awaited.
        idle();
        waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() > 0, "the timetable");
    }

    /**
     * Returns the first fragment of the type found in host's fragment manager or one level of
     * child fragments below it. Deeper nesting is not searched, and no match throws an
     * AssertionError naming the type.
     */
    public <T extends Fragment> T tab(Class<T> type) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
            // the timetable's tabs are its container's child fragments
            for (Fragment page : f.getChildFragmentManager().getFragments()) {
                if (type.isInstance(page)) {
                    return type.cast(page);
                }
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    public RecyclerView list() {
        // The timetable's rows are the recycler view of the ActivitiesTabFragment page.
        return tab(ActivitiesTabFragment.class).getView().findViewById(R.id.recycler_view);
    }

    /** The day as the week strip reports it. */
    public void chooseDay(Date day) throws InterruptedException {
        // the first day's timetable is in before another day is asked for, so its late answer is not taken for that day's
        waitFor(() -> list().getAdapter() != null && list().getAdapter().getItemCount() > 0, "the first day's timetable");
        // The first day's answers are allowed to settle before the day changes, so a late answer
        // for it cannot be mistaken for the new day's.
        quiet();
        // A new adapter instance, not a change in row count, is taken as the sign that the new
        // day's answer arrived.
        final RecyclerView.Adapter before = list().getAdapter();
        tab(ActivitiesTabFragment.class).onDateSelected(day);
        waitFor(() -> list().getAdapter() != before, "the day's timetable");
        quiet();
    }

    /** Waits until the timetable's list has stayed the same for a second: every answer asked for so far is in. */
    private void quiet() throws InterruptedException {
        // Each pass idles through one full second and repeats while the adapter instance changed
        // during that second. It returns only after a whole second with no new adapter.
        RecyclerView.Adapter seen;
        do {
            seen = list().getAdapter();
            final long until = System.currentTimeMillis() + 1000;
            // waitFor is used rather than sleep so that the main looper keeps running during the
            // quiet second.
            waitFor(() -> System.currentTimeMillis() > until, "a quiet second");
        } while (list().getAdapter() != seen);
    }

    /** The titles of the timetable's rows. */
    public String titles() {
        StringBuilder titles = new StringBuilder();
        RecyclerView list = list();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // holder scrolls to each row first, because rows off screen have no view holder to
            // read.
            RecyclerView.ViewHolder holder = holder(list, i);
            titles.append(((TextView) holder.itemView.findViewById(R.id.tv_title)).getText()).append(';');
        }
        return titles.toString();
    }

    /** Taps the class of that name and opens the detail screen the timetable starts. */
    public ActivityDetailsV2 openClass(String name) throws Exception {
        RecyclerView list = list();
        boolean found = false;
        // The loop stops at the first title that matches without regard to case, so a name shown
        // twice only ever opens its first row.
        for (int i = 0; i < list.getAdapter().getItemCount() && !found; i++) {
            RecyclerView.ViewHolder holder = holder(list, i);
            TextView title = holder.itemView.findViewById(R.id.tv_title);
            if (title.getText().toString().equalsIgnoreCase(name)) {
                found = true;
                ProgramStart.touch(holder.itemView);
            }
        }
        assertTrue(name + " in the timetable", found);
        // settle returns the screen the tap started; the cast fails the test if it is not the
        // class detail.
        return (ActivityDetailsV2) ProgramStart.settle(host);
    }

    /** The row at this position, the list scrolled to it as a user scrolls, once the screen has laid it out. */
    public static RecyclerView.ViewHolder holder(RecyclerView list, int position) {
        // Scrolling makes the row bound and laid out. Five 20 ms idles let the scroll and layout
        // run before the holder is looked up; the lookup gives null if the row is still not laid
        // out.
        list.scrollToPosition(position);
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        }
        return list.findViewHolderForAdapterPosition(position);
    }

    public interface Condition {
        boolean holds();
    }

    /**
     * Polls every 20 ms and idles the main looper between checks so posted work can run. The
     * condition is tested before the clock, so one that already holds returns at once, and after
     * 20 s the test fails naming what was awaited.
     */
    public static void waitFor(Condition condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                fail("no " + what + " in 20 s");
            }
            idle();
            Thread.sleep(20);
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The schedule id of a class on a day, as the backend numbers them. */
    public static int scheduleId(Date day, int classId) {
        // The day formatted as the eight-digit number yyyyMMdd is multiplied by 100 and the class
        // id added, so class 2 gets that number followed by "02". Class ids below 100 keep days
        // apart. Locale.US keeps the digits ASCII for parseInt, and the default time zone decides
        // which day is used.
        return Integer.parseInt(new SimpleDateFormat("yyyyMMdd", Locale.US).format(day)) * 100 + classId;
    }

    public static Date daysFromToday(int days) {
        // 24L makes the product a long, so a large day count cannot overflow int.
        return new Date(System.currentTimeMillis() + days * 24L * 3600 * 1000);
    }

    public static String http(String method, String path, String body) throws Exception {
        // Sends with TOKEN, acting as the member the timetable logs in.
        return http(TOKEN, method, path, body);
    }

    /** A request to the backend as the member of this access token. */
    public static String http(String token, String method, String path, String body) throws Exception {
        // The path is appended to the local backend's base address, and the token goes in the
        // X-accesstoken header.
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8089" + path).openConnection();
        connection.setRequestMethod(method);
        connection.setRequestProperty("X-accesstoken", token);
        // A body, when given, is written as UTF-8 JSON. With a null body nothing is written, as
        // for the GETs here.
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream os = connection.getOutputStream()) {
                os.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        // For codes of 400 and above the error stream is read, so a refusal's body is returned
        // instead of getInputStream throwing an IOException.
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        // A null stream, which getErrorStream can return when there is no body, gives an empty
        // string. read returns -1 at the end, which ends the loop.
        while (in != null && (n = in.read(chunk)) > 0) {
            out.write(chunk, 0, n);
        }
        return out.toString("UTF-8");
    }
}
