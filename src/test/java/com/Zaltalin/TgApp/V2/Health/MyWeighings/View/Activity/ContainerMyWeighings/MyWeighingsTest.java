package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.WeighingsHistory.TabWeighingsHistory;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J5.9: from the start, from the health list the member opens his body composition and sees his weighings history. */
@RunWith(RobolectricTestRunner.class)
public class MyWeighingsTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberSeesHisWeighingsNewestFirst() throws Exception {
        android.app.Activity main = HealthHost.healthList();
        shadowOf((ListView) main.findViewById(R.id.list_test)).performItemClick(1);
        ContainerMyWeighings screen = (ContainerMyWeighings) ProgramStart.settle(main);
        TabWeighingsHistory history = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabWeighingsHistory) history = (TabWeighingsHistory) f;
        }
        assertNotNull(history);
        final RecyclerView rows = history.getView().findViewById(R.id.rv_weighings);
        HealthHost.waitFor(() -> rows.getAdapter() != null);
        assertEquals(3, rows.getAdapter().getItemCount());
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        TextView newest = rows.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("01/12/2026", newest.getText().toString());
    }
}
