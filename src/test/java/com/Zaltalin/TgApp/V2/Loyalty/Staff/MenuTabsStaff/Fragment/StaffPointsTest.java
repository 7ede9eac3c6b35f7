/*
 * Tests the staff points screen reached from the drawer's nav_awards_staff entry. It covers the
 * terms dialog for a staff member who has not accepted them, the error toast for a refused token,
 * and the history tab. BackendServer is started before and stopped after each test. Loading is
 * asynchronous, so each test waits on UI state driven by the loaded data, such as the summary's
 * tv_value or the history list's row count.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuTabsStaff.Fragment;

import android.app.Dialog;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.FragmentHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.HistoryStaff;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.rows;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.show;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.signInStaff;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.staffPoints;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.tab;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.text;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;

/**
 * The staff points screen (the drawer's nav_awards_staff): summary and staff loyalty terms,
 * points history.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffPointsTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** From the program's start: a staff member who has not accepted the terms accepts them and sees his points. */
    @Test
    public void staffAcceptsTheTermsAndSeesHisPoints() throws Exception {
        MainActivity host = ProgramStart.staffHome("marcos", "8765");
        ProgramStart.open(host, R.id.nav_view, R.id.nav_awards_staff);
        // The wait checks both that a dialog exists and that it is showing, because the dialog
        // only appears once the screen has loaded.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog terms = ShadowDialog.getLatestDialog();
        assertTrue(((TextView) terms.findViewById(R.id.tv_question)).getText().toString().startsWith("Al participar en el programa de puntos del personal"));

        // Accepting the terms loads the summary: a staff member with no points shows "0", and the
        // dialog must be closed.
        ProgramStart.touch(terms.findViewById(R.id.btn_ok));
        waitFor(() -> "0".equals(text(host, R.id.tv_value)));
        assertFalse(terms.isShowing());
    }

    /** Error path: a refused token shows the loyalty error and no points. */
    @Test
    public void refusedTokenShowsTheError() throws Exception {
        signInStaff("stf-unknown");
        // The fragment is hosted on its own, without the drawer, so only its own loading runs.
        FragmentHost host = show(new StaffPointsFragment());
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(host.getString(R.string.error_generic_loyalti), ShadowToast.getTextOfLatestToast());
        // The refusal produces only the toast; no terms dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** From the program's start: the history tab lists the staff member's points. */
    @Test
    public void staffSeesHisPointsHistory() throws Exception {
        MainActivity host = staffPoints();
        // The summary total is awaited first so that the history tab opens on a loaded screen; tab
        // 3 of the points pager holds the history.
        waitFor(() -> "350".equals(text(host, R.id.tv_value)));
        tab(StaffPointsFragment.viewPager, 3);
        waitFor(() -> rows(host, R.id.lv_history) >= 1);
        ListView history = host.findViewById(R.id.lv_history);
        // Row 0's item is read as a HistoryStaff, the adapter's item type, and its title must be
        // the invitation entry.
        assertEquals("Invitación enviada", ((HistoryStaff) history.getAdapter().getItem(0)).getTitle());
    }
}
