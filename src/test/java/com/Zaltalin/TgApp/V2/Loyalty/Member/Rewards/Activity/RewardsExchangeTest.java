package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.TextView;

import com.Zaltalin.TgApp.PointsRewardsModel;
import com.Zaltalin.TgApp.PointsRewardsModelImpl;
import com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Data.Rewards;
import com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6.3: the member opens a reward from the rewards tab and exchanges it; a reward he has not
 * enough points for is refused with the backend's reason.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardsExchangeTest {

    private static final String TOKEN = "tok-ana-c1-5b2e";

    @Before
    public void setUp() throws Exception {
        // From the start: ana logs in and opens her points screen, whose summary keeps her total.
        MainActivity main = LoyaltyTestSupport.memberPoints();
        waitFor(() -> "250".equals(LoyaltyTestSupport.text(main, R.id.tv_value)));
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberExchangesAReward() throws Exception {
        RewardsDetailActivity detail = openReward("r1");
        assertEquals("BOTELLA DEL CLUB", ((TextView) detail.findViewById(R.id.tv_titleRewards)).getText().toString());

        detail.findViewById(R.id.btn_exchangeAward).performClick();
        waitFor(detail::isFinishing);

        assertEquals(150, pointsOnServer());
    }

    @Test
    public void rewardWithoutEnoughPointsIsRefused() throws Exception {
        RewardsDetailActivity detail = openReward("r2");
        Button exchange = detail.findViewById(R.id.btn_exchangeAward);

        exchange.performClick();
        assertFalse(exchange.isEnabled());
        // The answer turns the button back on and tells why; nothing was taken.
        waitFor(exchange::isEnabled);
        assertEquals("No tienes puntos suficientes", ShadowToast.getTextOfLatestToast());

        assertEquals(250, pointsOnServer());
    }

    /** The rewards list as the rewards tab loads it, and the detail started as the tab starts it. */
    private RewardsDetailActivity openReward(String id) throws Exception {
        final List<Rewards> loaded = new ArrayList<>();
        new PointsRewardsModelImpl().loadRewards(new PointsRewardsModel.PointsRewardsListener() {
            @Override
            public void onTermsRequired() {
            }

            @Override
            public void onLoadError() {
            }

            @Override
            public void onRewardsLoaded(List<Rewards> rewardsList) {
                loaded.addAll(rewardsList);
            }
        });
        waitFor(() -> !loaded.isEmpty());
        Rewards reward = null;
        for (Rewards r : loaded) {
            if (r.getIdReward().equals(id)) {
                reward = r;
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RewardsDetailActivity.class);
        intent.putExtra("ITEM_REWARDS", reward);
        intent.putExtra("REWARDS_LEVEL", String.valueOf(reward.getRewardsLevel()));
        ActivityController<RewardsDetailActivity> controller = Robolectric.buildActivity(RewardsDetailActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int pointsOnServer() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/loyalty/api/v1.1/members/1001/pointsrewards").openConnection();
        c.setRequestProperty("X-accesstoken", TOKEN);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new org.json.JSONObject(s.next()).getInt("userPoints");
        }
    }
}
