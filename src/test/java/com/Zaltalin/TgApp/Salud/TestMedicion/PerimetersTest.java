package com.Zaltalin.TgApp.Salud.TestMedicion;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.Salud.Activity_FichaListadoGruposMusculares;
import com.github.mikephil.charting.charts.BarChart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J5.2: the member opens his perimeters from the health list, picks a date and a muscle group and sees its bars. */
@RunWith(RobolectricTestRunner.class)
public class PerimetersTest {

    @Before
    public void setUp() throws Exception {
        HealthHost.startBackend();
        HealthHost.loginAna();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberSeesPerimetersOfAMuscleGroup() throws Exception {
        HealthHost host = Robolectric.buildActivity(HealthHost.class).setup().get();
        Intent open = host.openFromHealthList("Perímetros");
        assertEquals(FichaTestMedicion.class.getName(), open.getComponent().getClassName());

        FichaTestMedicion dates = Robolectric.buildActivity(FichaTestMedicion.class, open).setup().get();
        assertEquals("Perímetros", ((TextView) dates.findViewById(R.id.txt_titulo_test)).getText().toString());
        ListView dateList = dates.findViewById(R.id.list_fechas);
        assertEquals(2, dateList.getAdapter().getCount());
        shadowOf(dateList).performItemClick(1);
        Intent groupsIntent = shadowOf(dates).getNextStartedActivity();
        assertEquals(Activity_FichaListadoGruposMusculares.class.getName(), groupsIntent.getComponent().getClassName());

        Activity_FichaListadoGruposMusculares groups = Robolectric.buildActivity(Activity_FichaListadoGruposMusculares.class, groupsIntent).setup().get();
        ListView groupList = groups.findViewById(R.id.list_grupos_musculares);
        assertEquals(2, groupList.getAdapter().getCount());
        shadowOf(groupList).performItemClick(1);
        Intent chartIntent = shadowOf(groups).getNextStartedActivity();
        assertEquals("Pecho", chartIntent.getStringExtra("TituloGrupoMuscular"));

        FichaDetalleGrafica_GrupoMuscular chart = Robolectric.buildActivity(FichaDetalleGrafica_GrupoMuscular.class, chartIntent).setup().get();
        BarChart bars = chart.findViewById(R.id.chart_test_generica);
        assertEquals(94f, bars.getData().getDataSetByIndex(0).getYMax(), 0.01f);
    }
}
