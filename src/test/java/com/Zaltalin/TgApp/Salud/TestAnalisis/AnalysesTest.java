/*
 * Robolectric test that builds the body-composition screen directly from an intent. It then checks
 * the graph page and the dates page, taps the second date and inspects the detail screen's
 * expandable range list. Setup brings the backend and the member's home up by hand, because no tap
 * path is followed to this screen.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.ListView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.TreeNode;
import com.github.mikephil.charting.charts.LineChart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member sees his body-composition analyses: the list of dates, the four-line graph, and a date's detail
 * with its ranges. Nothing in the program starts this screen (the menu's body composition opens the weighings), so it
 * is opened as its intent reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalysesTest {

    @Before
    public void setUp() throws Exception {
        // The backend goes up before memberHome, so the member's data can be read from it when the
        // home is reached.
        HealthHost.startBackend();
        com.Zaltalin.TgApp.ProgramStart.memberHome();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberSeesHisAnalysesGraphAndDetail() throws Exception {
        // The intent carries the test number 1 and the title, the two extras the screen reads on
        // start.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), FichaTestAnalisis.class)
                .putExtra("NumTestSeleccionado", 1).putExtra("TituloTest", "Análisis corporal");
        final FichaTestAnalisis screen = Robolectric.buildActivity(FichaTestAnalisis.class, open).setup().get();
        // The tab fragments are added after setup returns. Polling until the fragment manager
        // holds any keeps page() from searching an empty manager.
        HealthHost.waitFor(() -> !screen.getSupportFragmentManager().getFragments().isEmpty());

        LineChart graph = HealthHost.page(screen, Fragment_Salud_Analisis_Tab_Grafica.class).getView().findViewById(R.id.grafica_analisis);
        // Two dates lie along the x axis, and there are four data sets, one for each line of the
        // graph.
        assertEquals(2, graph.getData().getXValCount());
        assertEquals(4, graph.getData().getDataSetCount());

        // The dates page's list is already filled before the pager shows it, so the count can be
        // checked before swiping.
        ListView dates = HealthHost.page(screen, Fragment_Salud_Analisis_Tab_Datos.class).getView().findViewById(R.id.list_fechas);
        assertEquals(2, dates.getAdapter().getCount());
        // the member swipes to the dates page and touches a date
        ((android.support.v4.view.ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // Position 1 is the second of the two dates counted above.
        ProgramStart.touchRow(dates, 1);
        // settle returns the screen the tap started, here the chosen date's detail screen.
        FichaDetalleAnalisis detail = (FichaDetalleAnalisis) ProgramStart.settle(screen);
        ExpandableListView ranges = detail.findViewById(R.id.list_expandible_analisis);
        assertTrue(ranges.getExpandableListAdapter().getGroupCount() > 0);
        // Ana (a woman) has 16.4 % body fat: "baja" in the women's ranges her detail explains (0%-21%), so its dot is blue.
        TreeNode fat = (TreeNode) ranges.getExpandableListAdapter().getGroup(4);
        assertEquals("16.4 %", fat.getDescription());
        // The drawables are compared by constant state, because getDrawable may hand back a
        // different object for the same resource.
        assertEquals(detail.getResources().getDrawable(R.drawable.ic_circulo_azul_analisis_datos).getConstantState(), fat.getIcon().getConstantState());
    }
}
