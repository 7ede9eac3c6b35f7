/*
 * Checks the staff "interaction with the club" screen in two ways: reached from the points
 * screen's menu tab, and opened directly after signing in with a token the backend refuses.
 * BackendServer runs around each test. In the first case the second menu row must start
 * ContainerInteractionClub, which is built from the delivered intent and must show its first
 * points item. In the second case the screen must show the loyalty error toast and its pager must
 * never get an adapter.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Fragment;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.InteractionClubStaff.Activity.ContainerInteractionClub;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuTabsStaff.Fragment.StaffPointsFragment;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.rows;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.signInStaff;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.staffPoints;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.tab;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.touchRow;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the program's start: in the menu tab of the staff points screen (the drawer's nav_awards_staff) the staff member picks "interaction with the club" and
 * sees how he earns points from his dealings with members.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffInteractionClubTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void staffOpensInteractionWithTheClub() throws Exception {
        MainActivity host = staffPoints();
        tab(StaffPointsFragment.viewPager, 1);
        waitFor(() -> rows(host, R.id.lv_menu_options) == 2);
        // Row 1 of the two menu options opens this screen; row 0 is the invitation entry.
        touchRow(host.findViewById(R.id.lv_menu_options), 1);
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(ContainerInteractionClub.class.getName(), started.getComponent().getClassName());

        ContainerInteractionClub screen = Robolectric.buildActivity(ContainerInteractionClub.class, ProgramStart.delivered(started)).setup().get();
        final ViewPager pager = screen.findViewById(R.id.viewPager);
        // The adapter and the first item's title only appear after the data arrives, so the test
        // waits for both before it reads the texts.
        waitFor(() -> pager.getAdapter() != null && screen.findViewById(R.id.tv_title_item_1) != null);
        assertEquals("OPINIONES DE LOS SOCIOS", ((TextView) screen.findViewById(R.id.tv_title_item_1)).getText().toString());
        assertEquals("+20", ((TextView) screen.findViewById(R.id.tv_value_item_1)).getText().toString());
    }

    @Test
    public void refusedTokenShowsTheLoyaltyError() throws Exception {
        // The backend refuses this token, so no loyalty data reaches the screen.
        signInStaff("stf-expired");
        ContainerInteractionClub screen = Robolectric.buildActivity(ContainerInteractionClub.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerInteractionClub.class)).setup().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals(screen.getString(R.string.error_generic_loyalti), ShadowToast.getTextOfLatestToast());
        // A null adapter shows that the failure left the pager unfilled, rather than filled with
        // empty pages.
        assertNull(((ViewPager) screen.findViewById(R.id.viewPager)).getAdapter());
    }
}
