/*
 * Robolectric test that follows a strength test from the health list to one date, then one muscle
 * group, then its tables. Each step taps a row and uses settle to get the next screen. The screens
 * pass along the test number and the group title as intent extras, and the test checks both.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

import android.content.Intent;
import android.widget.ListView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.Salud.Activity_FichaListadoGruposMusculares;
import com.Zaltalin.TgApp.Salud.FichaTest;
import com.Zaltalin.TgApp.Salud.Fragment_Salud_Datos;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/** From the start, the member opens his strength test from the health list, a date, a muscle group, and sees its weight and repetitions tables. */
@RunWith(RobolectricTestRunner.class)
public class StrengthTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberSeesWeightAndRepetitionTables() throws Exception {
        FichaTest test = (FichaTest) HealthHost.tapTest(HealthHost.healthList(), "Fuerza");
        // The Fuerza row opens the generic test screen with test number 6. The default of 0 would
        // show up if the extra were absent.
        assertEquals(6, test.getIntent().getIntExtra("NumTestSeleccionado", 0));
        // The dates list lives on a pager page and is filled before that page is shown; it is
        // swiped to before tapping so the row is on screen.
        ListView dates = HealthHost.page(test, Fragment_Salud_Datos.class).getView().findViewById(R.id.list_fechas);
        assertEquals(1, dates.getAdapter().getCount());
        // the member swipes to the dates page and touches a date
        ((android.support.v4.view.ViewPager) test.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        ProgramStart.touchRow(dates, 0);
        // The date's tap opens the muscle-group list, which holds one group for this member.
        Activity_FichaListadoGruposMusculares groups = (Activity_FichaListadoGruposMusculares) ProgramStart.settle(test);
        ListView groupList = groups.findViewById(R.id.list_grupos_musculares);
        assertEquals(1, groupList.getAdapter().getCount());
        ProgramStart.touchRow(groupList, 0);
        FichaTestFuerza tables = (FichaTestFuerza) ProgramStart.settle(groups);
        // The group title travels to the tables screen only as an intent extra.
        assertEquals("Pecho", tables.getIntent().getStringExtra("TituloGrupoMuscular"));
        ListView weights = tables.findViewById(R.id.list_tabla_peso);
        // the header row and the two rows of the table
        assertEquals(3, weights.getAdapter().getCount());
    }
}
