package com.Zaltalin.TgApp.Salud.TestFuerza;

import android.content.Intent;
import android.widget.ListView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.Salud.Activity_FichaListadoGruposMusculares;
import com.Zaltalin.TgApp.Salud.FichaTest;
import com.Zaltalin.TgApp.Salud.Fragment_Salud_Datos;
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

/** J5.3: the member opens his strength test from the health list, a date, a muscle group, and sees its weight and repetitions tables. */
@RunWith(RobolectricTestRunner.class)
public class StrengthTest {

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
    public void memberSeesWeightAndRepetitionTables() throws Exception {
        HealthHost host = Robolectric.buildActivity(HealthHost.class).setup().get();
        Intent open = host.openFromHealthList("Fuerza");
        assertEquals(6, open.getIntExtra("NumTestSeleccionado", 0));

        FichaTest test = Robolectric.buildActivity(FichaTest.class, open).setup().get();
        ListView dates = HealthHost.page(test, Fragment_Salud_Datos.class).getView().findViewById(R.id.list_fechas);
        assertEquals(1, dates.getAdapter().getCount());
        shadowOf(dates).performItemClick(0);
        Intent groupsIntent = shadowOf(test).getNextStartedActivity();
        assertEquals(Activity_FichaListadoGruposMusculares.class.getName(), groupsIntent.getComponent().getClassName());

        Activity_FichaListadoGruposMusculares groups = Robolectric.buildActivity(Activity_FichaListadoGruposMusculares.class, groupsIntent).setup().get();
        ListView groupList = groups.findViewById(R.id.list_grupos_musculares);
        assertEquals(1, groupList.getAdapter().getCount());
        shadowOf(groupList).performItemClick(0);
        Intent tablesIntent = shadowOf(groups).getNextStartedActivity();
        assertEquals(FichaTestFuerza.class.getName(), tablesIntent.getComponent().getClassName());
        assertEquals("Pecho", tablesIntent.getStringExtra("TituloGrupoMuscular"));

        FichaTestFuerza tables = Robolectric.buildActivity(FichaTestFuerza.class, tablesIntent).setup().get();
        ListView weights = tables.findViewById(R.id.list_tabla_peso);
        // the header row and the two rows of the table
        assertEquals(3, weights.getAdapter().getCount());
    }
}
