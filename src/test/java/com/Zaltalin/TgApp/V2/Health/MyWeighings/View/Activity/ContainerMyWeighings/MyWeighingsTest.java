/*
 * The test logs in and taps through two text labels, calling ProgramStart.settle after each tap to
 * take the activity that was started. It then waits for the history fragment's RecyclerView to lay
 * out rows, and checks the row count and the date in the first row.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.WeighingsHistory.TabWeighingsHistory;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/** From the start, from the health section (home tile "Mi salud") the member opens his body composition and sees his weighings history. */
@RunWith(RobolectricTestRunner.class)
public class MyWeighingsTest {

    @After
    public void tearDown() {
        // Stopped after the test so that later tests see the backend's initial data.
        BackendServer.stop();
    }

    @Test
    public void memberSeesHisWeighingsNewestFirst() throws Exception {
        Activity health = ProgramStart.memberHome();
        ProgramStart.tap(health, "Mi salud");
        // settle returns the activity started by the tap, which the next tap needs.
        health = ProgramStart.settle(health);
        ProgramStart.tap(health, "Análisis corporal");
        ContainerMyWeighings screen = (ContainerMyWeighings) ProgramStart.settle(health);
        final RecyclerView rows = HealthHost.page(screen, TabWeighingsHistory.class).getView().findViewById(R.id.rv_weighings);
        // Rows appear only after the weighings load, so the test waits for laid-out children
        // before reading them.
        HealthHost.waitFor(() -> rows.getChildCount() > 0);
        assertEquals(3, rows.getAdapter().getItemCount());
        TextView newest = rows.getChildAt(0).findViewById(R.id.tv_title);
        // The first row carrying the latest date shows that the list is ordered newest first.
        assertEquals("01/12/2026", newest.getText().toString());
    }
}
