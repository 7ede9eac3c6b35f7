package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.Zaltalin.TgApp.ViewRecorder;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4.11: the member opens the sports of his centre, sets hour and duration of the session in the
 * time picker and logs it.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsFragmentActivityTest {

    @Before
    public void setUp() throws Exception {
        ViewRecorder.startBackend();
        ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", "tok-ana-c1-5b2e").putInt("idCentro", 1).putString("idSocio", "1001").commit();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private interface Check {
        boolean done();
    }

    private static void waitUntil(Check check) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!check.done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(check.done());
    }

    @Test
    public void memberLogsASportSession() throws Exception {
        final SportsFragmentActivity sports = Robolectric.buildActivity(SportsFragmentActivity.class).setup().get();
        final TextView sport = sports.findViewById(R.id.tv_title_activity);
        waitUntil(() -> "PÁDEL".equals(sport.getText().toString()));

        sports.onHourSelected(18, 0, 0, R.id.container_hour);
        sports.onHourSelected(1, 0, 0, R.id.container_duration);
        assertEquals("01:00:00", ((TextView) sports.findViewById(R.id.tv_title_duration)).getText().toString());
        sports.findViewById(R.id.btn_add_exercise).performClick();

        waitUntil(sports::isFinishing);
    }
}
