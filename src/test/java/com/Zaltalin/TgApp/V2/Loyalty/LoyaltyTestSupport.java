/*
 * Shared helpers for the loyalty tests. They reach the points screens from the program's start
 * through ProgramStart and write sessions straight into the app's SharedPreferences, as a login
 * would. They also poll the main looper until a condition holds. The sign-in helpers must run
 * before the screen that reads those preferences is built. text() and rows() return null or -1
 * while their view is absent, so they can go into waitFor as conditions that stay false until the
 * screen loads.
 */
package com.Zaltalin.TgApp.V2.Loyalty;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.FragmentHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Test support for the loyalty screens: the points screens from the start, stale sessions, and waiting for the backend's answer. */
public final class LoyaltyTestSupport {

    /** Laura's token at centre 1 in the backend stand-in's data. */
    public static final String STAFF_TOKEN = "stf-laura-c1-77b0";

    /**
     * Private, so the class is used only through its static methods.
     */
    private LoyaltyTestSupport() {
    }

    /**
     * A staff session that no login gives now (the club refuses its token; the stand-in keeps no
     * expiry): what the staff login once wrote, for a staff member who has accepted the loyalty terms.
     */
    public static void signInStaff(String token) {
        // Passes 1 as agreedGamificationTerms, the case where the terms are accepted.
        signInStaff(token, 1);
    }

    /** What the staff login writes, with the staff member's loyalty terms flag. */
    private static void signInStaff(String token, int agreedGamificationTerms) {
        // commit() writes at once, so the values are in place before the next activity reads them.
        // The centre is always 1.
        RuntimeEnvironment.getApplication().getSharedPreferences("LOGIN_STAFF", Context.MODE_PRIVATE).edit()
                .putString("TOKEN", token).putInt("ID_CENTRO", 1).commit();
        // The terms flag is kept in its own preferences file, apart from the token.
        RuntimeEnvironment.getApplication().getSharedPreferences("PREFS_STAFF_PERMISSION_LOYALTY", Context.MODE_PRIVATE).edit()
                .putInt("agreedGamificationTerms", agreedGamificationTerms).commit();
    }

    /**
     * A member session at centre 1 that no login gives now (a token the club refuses, a member who
     * has left since; the stand-in keeps no expiry): what the member login once wrote.
     */
    public static void signInMember(String idSocio, String token) {
        // Writes the token, centre 1 and the member id under the keys the member session reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 1).putString("idSocio", idSocio).commit();
    }

    /** The fragment shown in the main screen's content frame, as the drawer does. */
    public static FragmentHost show(Fragment fragment) {
        // Every call builds and sets up a new FragmentHost, then shows the fragment in it.
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        host.show(fragment);
        return host;
    }

    /** From the program's start: ana logs in and opens her points with the home tile "Mis puntos". */
    public static Activity memberPoints() throws Exception {
        return memberPoints(ProgramStart.memberHome());
    }

    /**
     * From the program's start: new member bruno accepts the terms his main screen asks for and
     * leaves, with the back key, the induction it opens: his home.
     */
    public static MainActivity newMemberHome() throws Exception {
        MainActivity main = ProgramStart.memberHome("bruno@club.test", "bruno2026");
        // The terms dialog must be the latest dialog shown, and its btn_ok accepts the terms.
        ProgramStart.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // settle returns the induction screen that main opened. Pressing back there leaves main as
        // the home that is returned.
        ProgramStart.settle(main).onBackPressed();
        return main;
    }

    /** The member's home tile "Mis puntos" touched: the screen holding the points. */
    public static Activity memberPoints(MainActivity main) throws Exception {
        ProgramStart.tap(main, "Mis puntos");
        return ProgramStart.settle(main);
    }

    /** Touches the tab at this position of the tab strip above a points pager, until the pager has reached its page. */
    public static void tab(ViewPager pager, int position) throws Exception {
        // The pager's parent is passed as the view holding the tab strip, so the strip and the
        // pager must share that parent.
        ProgramStart.tab((View) pager.getParent(), position);
    }

    /** Scrolls the list to the row at this position as a user does and touches it; frames run until the touch has led on. */
    public static void touchRow(ListView list, int position) throws Exception {
        ProgramStart.touchRow(list, position);
        // draw(list, 40) follows the touch so the screen has reacted before the caller reads it.
        ProgramStart.draw(list, 40);
    }

    /** From the program's start: laura logs in and opens the staff points screen of the drawer (nav_awards_staff). */
    public static MainActivity staffPoints() throws Exception {
        MainActivity main = ProgramStart.staffHome();
        // Picks nav_awards_staff in the nav_view menu. The points screen opens inside main, so
        // main is returned.
        ProgramStart.open(main, R.id.nav_view, R.id.nav_awards_staff);
        return main;
    }

    /** The text of a view now on screen, null while it is not there. */
    public static String text(Activity host, int id) {
        TextView view = host.findViewById(id);
        // Null also covers the time before the layout is set, so callers can poll this.
        return view == null ? null : view.getText().toString();
    }

    /** The rows of a list now on screen, -1 while it is not there or has no adapter. */
    public static int rows(Activity host, int id) {
        ListView list = host.findViewById(id);
        // -1 separates "not there yet" from a list loaded empty, whose count is 0.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getCount();
    }

    /** Runs the main looper until the condition holds (about five seconds at most). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of idling the main looper and sleeping 25 ms, about 5 s in all. The
        // sleep gives other threads time between idles.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // Checked once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(condition.getAsBoolean());
    }
}
