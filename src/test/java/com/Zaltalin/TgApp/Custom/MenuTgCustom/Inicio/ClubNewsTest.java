/*
 * Follows a member from the club home's news tile to the news list and into one item. The list
 * shows two items from the stub backend. Touching the second starts the detail, which is built
 * from the captured Intent. The back buttons of the detail and the list must each finish their own
 * activity.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.CentreInfo;
import com.Zaltalin.TgApp.Custom.Novedades.FichaNovedades;
import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the start, the club home's news tile opens the centre's news and the member reads one. */
@RunWith(RobolectricTestRunner.class)
public class ClubNewsTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberReadsANewsItem() throws Exception {
        MainActivity main = ProgramStart.clubHome(0);
        // On the club home, the first btn_menu_inicio found belongs to the news page.
        ProgramStart.touch(main.findViewById(R.id.btn_menu_inicio));
        BtnInicioNovedades_ListadoNovedades list = (BtnInicioNovedades_ListadoNovedades) ProgramStart.settle(main);
        ListView listView = list.findViewById(R.id.list_novedades);
        assertEquals("Novedades", ((TextView) list.findViewById(R.id.txt_cabecera_listado_novedades)).getText().toString());
        assertEquals(2, listView.getAdapter().getCount());

        // The detail is built from the Intent as the system receives it (the list clears its extras after starting it).
        android.content.Intent started = CentreInfo.started(() -> CentreInfo.touch(ProgramStart.row(listView, 1)));
        // Removes the queued Intent from the list's shadow, since the detail is built from the
        // captured copy instead.
        shadowOf(list).getNextStartedActivity();
        assertEquals(FichaNovedades.class.getName(), started.getComponent().getClassName());
        // setup runs create, start and resume, so the detail's views already hold the item's data
        // when read.
        FichaNovedades detail = org.robolectric.Robolectric.buildActivity(FichaNovedades.class, started).setup().get();
        assertEquals("Reto de enero", ((TextView) detail.findViewById(R.id.txt_titulo_1)).getText().toString());

        // The back marks close the item and the list.
        ProgramStart.touch(detail.findViewById(R.id.menuViewButton));
        assertTrue(detail.isFinishing());
        ProgramStart.touch(list.findViewById(R.id.menuViewButton));
        assertTrue(list.isFinishing());
    }
}
