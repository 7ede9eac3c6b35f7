/*
 * Robolectric test that opens the perimeters screen from the health list, picks the second of two
 * dates and then the second of two muscle groups. It then checks the bar chart that opens. The
 * date list sits directly on this screen rather than on a pager page, so no swipe is needed.
 */
package com.Zaltalin.TgApp.Salud.TestMedicion;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.Salud.Activity_FichaListadoGruposMusculares;
import com.github.mikephil.charting.charts.BarChart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/** From the start, the member opens his perimeters from the health list, picks a date and a muscle group and sees its bars. */
@RunWith(RobolectricTestRunner.class)
public class PerimetersTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberSeesPerimetersOfAMuscleGroup() throws Exception {
        // The screen that opens shows the row's title as typed, not upper-cased.
        FichaTestMedicion dates = (FichaTestMedicion) HealthHost.tapTest(HealthHost.healthList(), "Perímetros");
        assertEquals("Perímetros", ((TextView) dates.findViewById(R.id.txt_titulo_test)).getText().toString());
        ListView dateList = dates.findViewById(R.id.list_fechas);
        assertEquals(2, dateList.getAdapter().getCount());
        ProgramStart.touchRow(dateList, 1);
        Activity_FichaListadoGruposMusculares groups = (Activity_FichaListadoGruposMusculares) ProgramStart.settle(dates);
        ListView groupList = groups.findViewById(R.id.list_grupos_musculares);
        assertEquals(2, groupList.getAdapter().getCount());
        // Position 1 is the second group; the extra checked next shows it is Pecho.
        ProgramStart.touchRow(groupList, 1);
        FichaDetalleGrafica_GrupoMuscular chart = (FichaDetalleGrafica_GrupoMuscular) ProgramStart.settle(groups);
        assertEquals("Pecho", chart.getIntent().getStringExtra("TituloGrupoMuscular"));
        BarChart bars = chart.findViewById(R.id.chart_test_generica);
        // The tallest bar of the first data set is 94. The 0.01 tolerance absorbs float rounding.
        assertEquals(94f, bars.getData().getDataSetByIndex(0).getYMax(), 0.01f);
    }
}
