package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.RewardsListModel;
import com.Zaltalin.TgApp.RewardsListModelImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6.14: a staff member opens a reward from the staff rewards tab, exchanges it and then cancels
 * the exchange, getting his points back.
 */
@RunWith(RobolectricTestRunner.class)
public class StaffRewardsExchangeTest {

    private static final String TOKEN = "stf-laura-c1-77b0";

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void staffExchangesARewardAndCancelsIt() throws Exception {
        // From the start: laura logs in and opens her points screen, whose summary keeps her total.
        MainActivity main = LoyaltyTestSupport.staffPoints();
        waitFor(() -> "350".equals(LoyaltyTestSupport.text(main, R.id.tv_value)));
        Rewards reward = loadReward("s1");
        assertEquals(0, reward.getStatus());

        RewardsDetailActivity detail = open(reward);
        assertEquals("DÍA LIBRE", ((TextView) detail.findViewById(R.id.tv_titleRewards)).getText().toString());
        detail.findViewById(R.id.btn_exchangeAward).performClick();
        waitFor(detail::isFinishing);
        assertEquals(50, pointsOnServer());

        // Exchanged, the reward now offers the cancellation.
        Rewards exchanged = loadReward("s1");
        assertEquals(1, exchanged.getStatus());
        RewardsDetailActivity again = open(exchanged);
        again.findViewById(R.id.btn_cancelRewardsAward).performClick();
        waitFor(again::isFinishing);
        assertEquals(350, pointsOnServer());
    }

    @Test
    public void staffWithoutEnoughPointsIsRefused() throws Exception {
        // From the start: staff marcos, who has no points, logs in and accepts the points terms.
        MainActivity main = ProgramStart.staffHome("marcos", "8765");
        ProgramStart.open(main, R.id.nav_view, R.id.nav_awards_staff);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> "0".equals(LoyaltyTestSupport.text(main, R.id.tv_value)));
        RewardsDetailActivity detail = open(loadReward("s1"));
        detail.findViewById(R.id.btn_exchangeAward).performClick();
        waitFor(detail::isFinishing);
        assertEquals("No tienes puntos suficientes", ShadowToast.getTextOfLatestToast());
    }

    /** The staff rewards list as the staff rewards tab loads it. */
    private Rewards loadReward(String id) throws Exception {
        final List<Rewards> loaded = new ArrayList<>();
        new RewardsListModelImpl().loadRewards(new RewardsListModel.RewardsListListener() {
            @Override
            public void onRewardsLoaded(List<Rewards> rewards) {
                loaded.addAll(rewards);
            }

            @Override
            public void onError() {
            }
        });
        waitFor(() -> !loaded.isEmpty());
        for (Rewards r : loaded) {
            if (r.getIdReward().equals(id)) {
                return r;
            }
        }
        throw new AssertionError("no reward " + id);
    }

    /** The detail started as the staff rewards tab starts it. */
    private RewardsDetailActivity open(Rewards reward) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardsDetailActivity.class);
        intent.putExtra("ITEM_REWARDS", reward);
        RewardsDetailActivity activity = Robolectric.buildActivity(RewardsDetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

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
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new org.json.JSONObject(s.next()).getInt("userPoints");
        }
    }
}
