/*
 * Exercises opening and exchanging rewards from the rewards tab under Robolectric. setUp reaches
 * the points screen and waits for 250 points, the starting balance that the server checks compare
 * against. openReward moves to the rewards tab and opens one of its two rows, and pointsOnServer
 * reads the balance straight from the stub backend. The file keeps its own waitFor, which pumps
 * the main looper between checks.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Activity;

import android.app.Activity;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment.MemberPointsFragment;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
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
 * The member opens a reward from the rewards tab and exchanges it; a reward he has not
 * enough points for is refused with the backend's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsExchangeTest {

    /**
     * Access token of member 1001, sent with the direct balance request in pointsOnServer.
     */
    private static final String TOKEN = "tok-ana-c1-5b2e";
    /**
     * Points activity opened in setUp and shared by each test and openReward.
     */
    private Activity points;

    @Before
    public void setUp() throws Exception {
        // From the start: ana logs in and opens her points, whose summary keeps her total.
        points = LoyaltyTestSupport.memberPoints();
        waitFor(() -> "250".equals(LoyaltyTestSupport.text(points, R.id.tv_value)));
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberExchangesAReward() throws Exception {
        // Row 0 is a reward the member can afford.
        Activity detail = openReward(0);
        assertEquals("BOTELLA DEL CLUB", ((TextView) detail.findViewById(R.id.tv_titleRewards)).getText().toString());

        ProgramStart.touch(detail.findViewById(R.id.btn_exchangeAward));
        // A successful exchange closes the detail screen.
        waitFor(detail::isFinishing);

        // 250 before and 150 after: the exchange took 100 points.
        assertEquals(150, pointsOnServer());
    }

    @Test
    public void rewardWithoutEnoughPointsIsRefused() throws Exception {
        // Row 1 is a reward the member's 250 points do not cover.
        Activity detail = openReward(1);
        Button exchange = detail.findViewById(R.id.btn_exchangeAward);

        ProgramStart.touch(exchange);
        // The answer turns the button back on and tells why; nothing was taken.
        waitFor(exchange::isEnabled);
        assertEquals("No tienes puntos suficientes", ShadowToast.getTextOfLatestToast());

        // The balance is unchanged at 250.
        assertEquals(250, pointsOnServer());
    }

    @Test
    public void exchangeThatGetsNoAnswerFromTheServerCanBeTriedAgain() throws Exception {
        Activity detail = openReward(0);
        Button exchange = detail.findViewById(R.id.btn_exchangeAward);

        // Stopping the server before the touch makes the exchange request fail; tearDown stops it
        // again, which this test relies on being harmless.
        BackendServer.stop();
        ProgramStart.touch(exchange);
        // The lost connection turns the button back on.
        waitFor(exchange::isEnabled);
    }

    /** The rewards tab touched, then the reward's row: the detail it starts. */
    private Activity openReward(int position) throws Exception {
        // Page 2 is the rewards tab; its two rows load asynchronously and are awaited before one
        // is touched.
        LoyaltyTestSupport.tab(MemberPointsFragment.viewPager, 2);
        waitFor(() -> LoyaltyTestSupport.rows(points, R.id.lv_rewards) == 2);
        LoyaltyTestSupport.touchRow(points.findViewById(R.id.lv_rewards), position);
        // settle picks up what the row touch started; the assertion message prints that activity
        // if its class is wrong.
        Activity detail = ProgramStart.settle(points);
        assertTrue(String.valueOf(detail), detail instanceof RewardsDetailActivity);
        return detail;
    }

    /**
     * Runs up to 200 rounds, about 5 seconds in all, each one idling the main looper and then
     * sleeping 25 ms. Idling runs posted UI callbacks, and the sleep gives background network
     * threads time to answer. The final assertTrue fails the test if the condition never held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int pointsOnServer() throws Exception {
        // Reads userPoints for member 1001 with the access token; a failed request throws and
        // fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/loyalty/api/v1.1/members/1001/pointsrewards").openConnection();
        c.setRequestProperty("X-accesstoken", TOKEN);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new org.json.JSONObject(s.next()).getInt("userPoints");
        }
    }
}
