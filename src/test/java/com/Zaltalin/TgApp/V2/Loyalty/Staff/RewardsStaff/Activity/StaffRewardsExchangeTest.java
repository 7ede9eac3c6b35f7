/*
 * Exercises the staff rewards tab: exchanging a reward, cancelling the exchange to get the points
 * back, and a refusal when the points do not cover it. openReward moves the points pager to the
 * rewards tab, touches its only row and returns the detail activity that row started. The exchange
 * result is checked directly on the backend through pointsOnServer, which sends a fixed access
 * token. This class stops BackendServer after each test and uses its own waitFor instead of the
 * shared one.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuTabsStaff.Fragment.StaffPointsFragment;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A staff member opens a reward from the staff rewards tab, exchanges it and then cancels
 * the exchange, getting his points back.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffRewardsExchangeTest {

    /**
     * The access token pointsOnServer sends in its X-accesstoken header.
     */
    private static final String TOKEN = "stf-laura-c1-77b0";

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void staffExchangesARewardAndCancelsIt() throws Exception {
        // From the start: laura logs in and opens her points screen, whose summary keeps her total.
        MainActivity main = LoyaltyTestSupport.staffPoints();
        // 350 is the starting total; after the exchange below the server holds 50, so the reward
        // costs 300, and cancelling brings the total back to 350.
        waitFor(() -> "350".equals(LoyaltyTestSupport.text(main, R.id.tv_value)));

        Activity detail = openReward(main);
        assertEquals("DÍA LIBRE", ((TextView) detail.findViewById(R.id.tv_titleRewards)).getText().toString());
        ProgramStart.touch(detail.findViewById(R.id.btn_exchangeAward));
        // The detail screen finishes itself once the exchange has been handled, so isFinishing
        // marks the end of the request.
        waitFor(detail::isFinishing);
        assertEquals(50, pointsOnServer());

        // Exchanged, the reward opened again offers the cancellation.
        ProgramStart.open(main, R.id.nav_view, R.id.nav_awards_staff);
        // Opening the points screen again from the drawer reloads the rewards, so the same row now
        // offers cancellation instead of exchange.
        Activity again = openReward(main);
        ProgramStart.touch(again.findViewById(R.id.btn_cancelRewardsAward));
        waitFor(again::isFinishing);
        assertEquals(350, pointsOnServer());
    }

    @Test
    public void staffWithoutEnoughPointsIsRefused() throws Exception {
        // From the start: staff marcos, who has no points, logs in and accepts the points terms.
        MainActivity main = ProgramStart.staffHome("marcos", "8765");
        ProgramStart.open(main, R.id.nav_view, R.id.nav_awards_staff);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        // The terms must be accepted before the summary shows; this staff member's total reads 0.
        ProgramStart.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor(() -> "0".equals(LoyaltyTestSupport.text(main, R.id.tv_value)));
        Activity detail = openReward(main);
        ProgramStart.touch(detail.findViewById(R.id.btn_exchangeAward));
        // With 0 points the detail screen still closes, and the refusal only shows up as the
        // toast.
        waitFor(detail::isFinishing);
        assertEquals("No tienes puntos suficientes", ShadowToast.getTextOfLatestToast());
    }

    /** The staff rewards tab touched, then the reward's row: the detail it starts. */
    private static Activity openReward(MainActivity main) throws Exception {
        // Tab 2 of the points pager lists the staff rewards, and exactly one row is expected
        // there.
        LoyaltyTestSupport.tab(StaffPointsFragment.viewPager, 2);
        waitFor(() -> LoyaltyTestSupport.rows(main, R.id.lv_rewards) == 1);
        LoyaltyTestSupport.touchRow(main.findViewById(R.id.lv_rewards), 0);
        Activity detail = ProgramStart.settle(main);
        assertTrue(String.valueOf(detail), detail instanceof RewardsDetailActivity);
        return detail;
    }

    /**
     * Polls up to 200 times, running the main looper and sleeping 25 ms between checks, about 5
     * seconds in all; the final assertTrue turns a timeout into a test failure.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int pointsOnServer() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/loyalti/api/staff/pointsrewards").openConnection();
        c.setRequestProperty("X-accesstoken", TOKEN);
        // The \A delimiter makes next() return the whole response body as one token; the stream
        // and the scanner are closed once the value is read.
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            // userPoints is the running total the assertions compare: 50 after the exchange and
            // 350 after the cancellation.
            return new org.json.JSONObject(s.next()).getInt("userPoints");
        }
    }
}
