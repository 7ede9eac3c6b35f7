/*
 * Robolectric tests that open the Cooper test screen from the health list through HealthHost, then
 * read its graph page and its dates page. Touching a date opens its legend, found through
 * ProgramStart.touchRow and settle. The backend is stopped after each test.
 */
package com.Zaltalin.TgApp.Salud.LeyendaTest;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.Salud.FichaTest;
import com.Zaltalin.TgApp.Salud.Fragment_Salud_Datos;
import com.Zaltalin.TgApp.Salud.Fragment_Salud_Grafica;
import com.Zaltalin.TgApp.UnselectableItem;
import com.github.mikephil.charting.charts.BarChart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/** From the start, the member opens his Cooper test from the health list: its graph, its dated history, and a date's legend. */
@RunWith(RobolectricTestRunner.class)
public class GenericTestTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberSeesCooperHistoryGraphAndLegend() throws Exception {
        // Taps the health list entry with this label and casts the screen it opens.
        FichaTest test = (FichaTest) HealthHost.tapTest(HealthHost.healthList(), "Test de Cooper");

        BarChart chart = HealthHost.page(test, Fragment_Salud_Grafica.class).getView().findViewById(R.id.chart_test_generica);
        // Compares the largest bar value within 0.01.
        assertEquals(2550f, chart.getData().getDataSetByIndex(0).getYMax(), 0.01f);
        ListView dates = HealthHost.page(test, Fragment_Salud_Datos.class).getView().findViewById(R.id.list_fechas);
        assertEquals(2, dates.getAdapter().getCount());

        // the member swipes to the dates page and touches a date
        ((android.support.v4.view.ViewPager) test.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        // The pager has already jumped to the dates page without animation, so the row is shown
        // when it is touched.
        ProgramStart.touchRow(dates, 1);
        FichaLeyendaTestGenerica legend = (FichaLeyendaTestGenerica) ProgramStart.settle(test);
        assertEquals("2550", ((TextView) legend.findViewById(R.id.txt_val_titulo)).getText().toString());
        // the heading row and one row a category
        assertEquals(4, ((ListView) legend.findViewById(R.id.list_leyenda)).getAdapter().getCount());
    }

    @Test
    public void legendRowReusedForAnotherCategoryShowsThatCategory() throws Exception {
        FichaTest test = (FichaTest) HealthHost.tapTest(HealthHost.healthList(), "Test de Cooper");
        ListView dates = HealthHost.page(test, Fragment_Salud_Datos.class).getView().findViewById(R.id.list_fechas);
        ((android.support.v4.view.ViewPager) test.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        ProgramStart.touchRow(dates, 1);
        ListView rows = ProgramStart.settle(test).findViewById(R.id.list_leyenda);

        // the last category's row, scrolled out, comes back for the first category
        View reused = rows.getAdapter().getView(1, rows.getAdapter().getView(3, null, rows), rows);
        // The reused row must show position 1's label, not the one left over from position 3.
        assertEquals(((UnselectableItem) rows.getAdapter().getItem(1)).getLabel(), ((TextView) reused.findViewById(R.id.txt_valor_1)).getText().toString());
    }
}
