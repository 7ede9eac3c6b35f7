/*
 * Robolectric tests of the member's points screen, each run against a local backend that setUp
 * starts and tearDown stops. Each test opens the screen through the LoyaltyTestSupport helpers,
 * waits for asynchronous loads with waitFor, and checks the dialogs, texts, list rows and pager
 * pages that result. The static MemberPointsFragment.viewPager is read and driven directly, so it
 * must belong to the fragment the current test opened. One test also asks the backend over HTTP
 * whether the terms are still pending, so acceptance is checked on the server as well as on
 * screen.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Data.History;
import com.proyecto.mygofit.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.stream.Collectors;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.memberPoints;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.newMemberHome;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.rows;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.tab;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.text;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.touchRow;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The member's points screen (the home tile "Mis puntos"): summary and loyalty terms, ways
 * to earn points, points and rewards history.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberPointsTest {

    @Before
    public void setUp() throws Exception {
        // Started before every test because every screen here loads its data from this backend. It
        // is stopped after every test, so no test finds a server left running by an earlier one.
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** From the program's start: a new member is asked to accept the terms, accepts them and sees his points. */
    @Test
    public void newMemberAcceptsTheTermsAndSeesHisPoints() throws Exception {
        // The terms dialog comes up only after the screen's data arrives, so the test polls until
        // ShadowDialog's latest dialog exists and is showing before it reads anything.
        Activity host = memberPoints(newMemberHome());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog terms = ShadowDialog.getLatestDialog();
        // Only the opening words of the question are compared, so the rest of the terms text can
        // change without breaking the test.
        assertTrue(((TextView) terms.findViewById(R.id.tv_question)).getText().toString().startsWith("Al participar en el programa de puntos"));

        // A new member's balance reads "0" once the accepted terms let the summary load.
        // termsPending then reads the flag back from the backend with that member's token and id,
        // so a dialog that only closed on screen fails the test.
        ProgramStart.touch(terms.findViewById(R.id.btn_ok));
        waitFor(() -> "0".equals(text(host, R.id.tv_value)));
        assertFalse(termsPending("tok-bruno-c1-3c77", "1002"));
    }

    /** From the program's start: the device turns while a new member's terms are open; the turned screen asks once, with the terms, and accepting shows his points. */
    @Test
    public void newMemberTurnsTheDeviceWithTheTermsOpenAndAcceptsThem() throws Exception {
        Activity host = memberPoints(newMemberHome());
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());

        // These calls model a rotation in the platform's own order: pause, save state into the
        // bundle, stop and destroy. A new instance of the same class is then built from the same
        // intent and set up with that bundle. Skipping the save step would rebuild the screen with
        // no saved state.
        Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(host);
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host, state);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(host);
        InstrumentationRegistry.getInstrumentation().callActivityOnDestroy(host);
        Activity turned = Robolectric.buildActivity(host.getClass(), host.getIntent()).setup(state).get();
        // The recreated dialog can show before its question is filled in, so the wait also needs a
        // non-empty question text.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_question)).length() > 0);
        // getShownDialogs can list the same dialog more than once and also keeps dialogs from the
        // destroyed screen. distinct drops the repeats and the filter keeps only dialogs still
        // showing, so a count of 1 proves the terms were asked once, not twice.
        List<Dialog> shown = ShadowDialog.getShownDialogs().stream().distinct().filter(Dialog::isShowing).collect(Collectors.toList());
        assertEquals(1, shown.size());
        assertTrue(((TextView) shown.get(0).findViewById(R.id.tv_question)).getText().toString().startsWith("Al participar en el programa de puntos"));

        ProgramStart.touch(shown.get(0).findViewById(R.id.btn_ok));
        // The old host was destroyed, so the balance is read from the rebuilt activity.
        waitFor(() -> "0".equals(text(turned, R.id.tv_value)));
    }

    /** From the program's start: the ways to earn points come from the points service; "exchange" opens the rewards tab. */
    @Test
    public void memberSeesTheWaysToEarnPoints() throws Exception {
        Activity host = memberPoints();
        // memberPoints() with no argument opens the default member, whose summary must read 250
        // before the buttons are used.
        waitFor(() -> "250".equals(text(host, R.id.tv_value)));

        ProgramStart.touch(host.findViewById(R.id.btn_getPoint));
        // The earn button moves the pager to page 1. The three ways load after that, and touching
        // row 1 ("exchange") moves the pager to page 2, the rewards tab.
        assertEquals(1, MemberPointsFragment.viewPager.getCurrentItem());
        waitFor(() -> rows(host, R.id.lv_menu_options) == 3);
        touchRow(host.findViewById(R.id.lv_menu_options), 1);
        assertEquals(2, MemberPointsFragment.viewPager.getCurrentItem());
    }

    /** From the program's start: the history tab lists the member's points, newest first. */
    @Test
    public void memberSeesHisPointsHistory() throws Exception {
        Activity host = memberPoints();
        // Page 3 is the history. Its rows arrive asynchronously, so the test waits for at least
        // two before it reads item 0, which must be the newest entry.
        tab(MemberPointsFragment.viewPager, 3);
        waitFor(() -> rows(host, R.id.lv_history) >= 2);
        ListView history = host.findViewById(R.id.lv_history);
        assertEquals("Visita al club", ((History) history.getAdapter().getItem(0)).getTitle());
    }

    /**
     * Sends a GET for the member's points and rewards to the local backend on port 8089, with the
     * session token in the X-accesstoken header. The "\A" delimiter makes next() return the whole
     * body, which is parsed and reduced to notificationShow.gamificationTerms. A non-success reply
     * makes getInputStream throw, and an empty body makes next() throw, so either failure fails
     * the calling test.
     */
    private static boolean termsPending(String token, String idSocio) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/loyalty/api/v1.1/members/" + idSocio + "/pointsrewards").openConnection();
        c.setRequestProperty("X-accesstoken", token);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new org.json.JSONObject(s.next()).getJSONObject("notificationShow").getBoolean("gamificationTerms");
        }
    }
}
