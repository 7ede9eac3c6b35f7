/*
 * Walks a member through the club home's know-us section under Robolectric. Each screen's widgets
 * are read, and each screen is then closed with its back mark. knowUs reaches the section through
 * ProgramStart. detail captures the Intent a list row starts using CentreInfo.started, drains the
 * shadow's record of that same start, and builds the detail activity from the captured copy.
 * firstItemOf chains one section's list and detail and returns the detail's title, so each section
 * is checked with a single equality. The drawer test reaches the same lists from the menu fragment
 * instead of the tile screen.
 */
package com.Zaltalin.TgApp.Custom.Club;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.CentreInfo;
import com.Zaltalin.TgApp.Custom.Equipo.FichaEquipo;
import com.Zaltalin.TgApp.Custom.Equipo.NuestroEquipo;
import com.Zaltalin.TgApp.Custom.Instalaciones.FichaInstalaciones;
import com.Zaltalin.TgApp.Custom.Instalaciones.ListadoInstalaciones;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Conocenos_Fragment;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.BtnInicioConocenos;
import com.Zaltalin.TgApp.Custom.Servicios.FichaServicios;
import com.Zaltalin.TgApp.Custom.Servicios.ListadoServicios;
import com.Zaltalin.TgApp.Custom.Ventajas.FichaVentajas;
import com.Zaltalin.TgApp.Custom.Ventajas.ListadoVentajas;
import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.ProgramStart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the club home's "Conócenos" the member reads about the club: the club's items, one of them a video. */
@RunWith(RobolectricTestRunner.class)
public class ClubInfoTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** From the start: the centre picked, the club home's "Conócenos" tile. */
    private static BtnInicioConocenos knowUs() throws Exception {
        // clubHome(0) picks the first centre. The touch starts the know-us screen, which settle
        // returns.
        com.Zaltalin.TgApp.V2.Main.Activity.MainActivity main = ProgramStart.clubHome(0);
        ProgramStart.touch(main.findViewById(R.id.btn_conocenos));
        return (BtnInicioConocenos) ProgramStart.settle(main);
    }

    @Test
    public void memberWatchesTheClubVideo() throws Exception {
        BtnInicioConocenos knowUs = knowUs();
        // The gallery shows the centre's facilities (one item in the data file).
        assertEquals(1, ((ViewPager) knowUs.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("El club", ((TextView) knowUs.findViewById(R.id.txt_btn_club)).getText().toString());

        ProgramStart.tap(knowUs, "El club");
        ElClub club = (ElClub) ProgramStart.settle(knowUs);
        ListView listView = club.findViewById(R.id.list_ElClub);
        assertEquals("El club", ((TextView) club.findViewById(R.id.txt_cabecera_listado_club)).getText().toString());
        // Two club items; position 1 is the one carrying the video.
        assertEquals(2, listView.getAdapter().getCount());

        FichaClub detail = (FichaClub) detail(club, listView, 1, FichaClub.class);

        assertEquals("Visita virtual", ((TextView) detail.findViewById(R.id.txt_titulo_1)).getText().toString());
        // For this item the image is hidden, and the player fragment holds the content.
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.img_urlFicha).getVisibility());
        View player = detail.getSupportFragmentManager().findFragmentById(R.id.youtube_view).getView();
        // The player's view is cast to TextView, so only the text it shows is checked.
        assertEquals("\u25B6 cn8vis1ta01", ((TextView) player).getText().toString());

        // Each screen's back mark closes it.
        for (Activity screen : new Activity[] {detail, club, knowUs}) {
            ProgramStart.touch(screen.findViewById(R.id.menuViewButton));
            assertTrue(screen.isFinishing());
        }
    }

    /** Taps a row; the detail is built from the Intent as the system receives it (the lists clear its extras after starting it). */
    private static Activity detail(Activity listScreen, ListView rows, int position, Class<? extends Activity> detailClass) {
        // The row is touched inside the monitored action so that its start is captured.
        Intent started = CentreInfo.started(() -> CentreInfo.touch(ProgramStart.row(rows, position)));
        // Drains the same start from the list activity's shadow queue, so it does not linger for
        // later getNextStartedActivity calls.
        shadowOf(listScreen).getNextStartedActivity();
        assertEquals(detailClass.getName(), started.getComponent().getClassName());
        // Built from the captured copy, so the extras are present even though the list clears them
        // after starting.
        return Robolectric.buildActivity(detailClass, started).setup().get();
    }

    /** Opens a section's list from the button reading its name, taps its first row and returns the title its detail shows. */
    private String firstItemOf(Activity from, String button, int list, Class<? extends Activity> listClass, Class<? extends Activity> detailClass) throws Exception {
        ProgramStart.tap(from, button);
        Activity listScreen = ProgramStart.settle(from);
        // An exact class check: the button must open the named list screen, not merely some
        // activity.
        assertEquals(listClass, listScreen.getClass());
        Activity detail = detail(listScreen, listScreen.findViewById(list), 0, detailClass);
        String title = ((TextView) detail.findViewById(R.id.txt_titulo_1)).getText().toString();
        // The back marks close the detail and the list.
        for (Activity screen : new Activity[] {detail, listScreen}) {
            ProgramStart.touch(screen.findViewById(R.id.menuViewButton));
            assertTrue(screen.isFinishing());
        }
        return title;
    }

    @Test
    public void memberReadsTeamServicesAdvantagesAndFacilities() throws Exception {
        BtnInicioConocenos knowUs = knowUs();

        // Every call starts from the same know-us screen, which stays open because only each list
        // and its detail are closed.
        assertEquals("Equipo técnico", firstItemOf(knowUs, "Nuestro equipo", R.id.list_NuestroEquipo, NuestroEquipo.class, FichaEquipo.class));
        assertEquals("Entrenamiento personal", firstItemOf(knowUs, "Servicios", R.id.list_Servicios, ListadoServicios.class, FichaServicios.class));
        assertEquals("Aparcamiento gratuito", firstItemOf(knowUs, "Ventajas", R.id.list_Ventajas, ListadoVentajas.class, FichaVentajas.class));
        // The facilities open from the gallery page's button.
        assertEquals("Piscina cubierta", firstItemOf(knowUs, "Instalaciones", R.id.list_Instalaciones, ListadoInstalaciones.class, FichaInstalaciones.class));
    }

    /** The club drawer's "Conócenos" shows the same four buttons, each opening its section. */
    @Test
    public void visitorOpensTheSectionsFromTheDrawersKnowUs() throws Exception {
        com.Zaltalin.TgApp.V2.Main.Activity.MainActivity main = ProgramStart.clubHome(0);
        // open selects R.id.nav_know_us in the left drawer and returns the fragment it shows.
        assertTrue(ProgramStart.open(main, R.id.nav_view_left, R.id.nav_know_us) instanceof Conocenos_Fragment);
        int[] buttons = {R.id.btn_club, R.id.btn_equipo, R.id.btn_servicios, R.id.btn_ventajas};
        // Each button is paired by index with the list screen it must open; all four are touched
        // on main, and settle returns the screen each one started.
        Class<?>[] sections = {ElClub.class, NuestroEquipo.class, ListadoServicios.class, ListadoVentajas.class};
        for (int i = 0; i < buttons.length; i++) {
            ProgramStart.touch(main.findViewById(buttons[i]));
            assertEquals(sections[i], ProgramStart.settle(main).getClass());
        }
    }
}
