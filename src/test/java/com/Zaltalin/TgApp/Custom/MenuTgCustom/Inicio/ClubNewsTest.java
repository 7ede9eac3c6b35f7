package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.CentreInfo;
import com.Zaltalin.TgApp.Custom.Novedades.FichaNovedades;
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

/** J8.3: the member opens the club's news from the home screen and reads one. */
@RunWith(RobolectricTestRunner.class)
public class ClubNewsTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        CentreInfo.load(1);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberReadsANewsItem() {
        BtnInicioNovedades_ListadoNovedades list = Robolectric.buildActivity(BtnInicioNovedades_ListadoNovedades.class).setup().get();
        ListView listView = list.findViewById(R.id.list_novedades);
        assertEquals("Novedades", ((TextView) list.findViewById(R.id.txt_cabecera_listado_novedades)).getText().toString());
        assertEquals(2, listView.getAdapter().getCount());

        Intent started = CentreInfo.started(() -> shadowOf(listView).performItemClick(1));
        assertEquals(FichaNovedades.class.getName(), started.getComponent().getClassName());

        FichaNovedades detail = Robolectric.buildActivity(FichaNovedades.class, started).setup().get();
        assertEquals("Reto de enero", ((TextView) detail.findViewById(R.id.txt_titulo_1)).getText().toString());
    }
}
