package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.Zaltalin.TgApp.ViewRecorder;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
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
 * J4.9: the member picks one of today's club classes in the free training list, sees it in the
 * form and logs it as free training.
 */
@RunWith(RobolectricTestRunner.class)
public class AADDActivityTest {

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
    public void memberLogsTodaysClassAsFreeTraining() throws Exception {
        AADDActivity list = Robolectric.buildActivity(AADDActivity.class).setup().get();
        final RecyclerView classes = list.findViewById(R.id.recycler_view);
        waitUntil(() -> classes.getAdapter() != null && classes.getChildCount() > 0);
        assertEquals(1, classes.getAdapter().getItemCount());

        classes.getChildAt(0).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AADDDetailActivity.class.getName(), next.getComponent().getClassName());
        CalendarDetailsDbo picked = next.getParcelableExtra("OBJECT_AADD");
        assertEquals("Pilates", picked.getActivity().getName());

        final AADDDetailActivity form = Robolectric.buildActivity(AADDDetailActivity.class, next).setup().get();
        assertEquals("19:00", ((TextView) form.findViewById(R.id.tv_title_hour)).getText().toString());
        form.findViewById(R.id.btn_add_exercise).performClick();

        waitUntil(form::isFinishing);
    }
}
