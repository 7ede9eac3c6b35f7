package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.View.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment.AnalysisFQFragment;
import com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment.GraphicFitquessFragment;
import com.github.mikephil.charting.charts.LineChart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the start, the member opens FitQuest from the health list and sees his analyses as a graph and as a history. */
@RunWith(RobolectricTestRunner.class)
public class FitQuestTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberSeesFitQuestGraphAndHistory() throws Exception {
        // Ana logs in at centre 2, which has FitQuest on (centre 1 has it off).
        MainActivity main = ProgramStart.memberHome("ana@club.test", "ana2026", 1);
        final ViewContainerFQActivity fq = (ViewContainerFQActivity) HealthHost.tapTest(HealthHost.healthList(main), "FITQUEST");

        final TextView lowerBody = HealthHost.page(fq, GraphicFitquessFragment.class).getView().findViewById(R.id.tv_valueTestFQLowerBodyStrength);
        HealthHost.waitFor(() -> "63".equals(lowerBody.getText().toString()));
        // the latest analysis fills the four tests; the graph has one point an analysis
        assertEquals("63", lowerBody.getText().toString());
        LineChart graph = HealthHost.page(fq, GraphicFitquessFragment.class).getView().findViewById(R.id.graph);
        assertEquals(2, graph.getData().getXValCount());

        final RecyclerView history = HealthHost.page(fq, AnalysisFQFragment.class).getView().findViewById(R.id.recycler_view);
        HealthHost.waitFor(() -> history.getAdapter() != null && history.getAdapter().getItemCount() == 20);
        // a title row and nine exercise rows an analysis
        assertEquals(20, history.getAdapter().getItemCount());

        // the back mark of the graph page closes FitQuest
        ProgramStart.touch(HealthHost.page(fq, GraphicFitquessFragment.class).getView().findViewById(R.id.iv_back));
        assertTrue(fq.isFinishing());
    }

    /** The history page's own launch opens FitQuest, the screen that shows it. */
    @Test
    public void historyLaunchOpensFitQuest() throws Exception {
        MainActivity main = ProgramStart.memberHome("ana@club.test", "ana2026", 1);
        AnalysisFQFragment.launch(main);
        assertTrue(ProgramStart.settle(main) instanceof ViewContainerFQActivity);
    }
}
