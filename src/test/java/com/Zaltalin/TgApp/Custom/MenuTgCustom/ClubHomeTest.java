/*
 * Drives the club home that a visitor reaches by picking the chain's first centre. One test checks
 * the pager's three pages and the texts loaded for the centre, then opens the news, the about
 * screen and the training tile. The other two tests reach the timetable and the training login
 * through their own pager pages. touchPage finds a page by type among the home fragment's child
 * fragments. BackendServer is stopped after each test.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.BtnInicioConocenos;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.BtnInicioNovedades_ListadoNovedades;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.Entrenamiento;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.Horario;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.Novedades;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.ActivitiesContainerV2Fragment;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the start, a visitor picks a centre of the chain and sees its club home. */
@RunWith(RobolectricTestRunner.class)
public class ClubHomeTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void visitorSeesTheClubHomeTiles() throws Exception {
        MainActivity main = ProgramStart.clubHome(0);
        // The club home puts Inicio_Fragment in content_frame, and the pager and its pages live
        // inside it.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof Inicio_Fragment);

        // Chain 378 shows news first, then the timetable and the training tile; the texts are the centre's.
        ViewPager pages = main.findViewById(R.id.viewPager);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("Novedades", ((TextView) main.findViewById(R.id.txt_Titulo_Novedades)).getText().toString());
        assertEquals("Lo último en Centro Norte", ((TextView) main.findViewById(R.id.txt_Descripcion_Novedad)).getText().toString());
        assertEquals("Conócenos", ((TextView) main.findViewById(R.id.txt_btn_conocenos)).getText().toString());

        // Page 0 is the news page, and touching its button starts the news list activity, which
        // settle returns.
        touchPage(main, 0, Novedades.class);
        assertTrue(ProgramStart.settle(main) instanceof BtnInicioNovedades_ListadoNovedades);
        // The about tile is found by its text rather than by an id.
        ProgramStart.tap(main, "Conócenos");
        assertTrue(ProgramStart.settle(main) instanceof BtnInicioConocenos);
        // A visitor's training tile asks him to log in.
        ProgramStart.touch(main.findViewById(R.id.btn_entrenamiento));
        assertTrue(ProgramStart.settle(main) instanceof LoginTg);
    }

    @Test
    public void visitorOpensTheTimetableFromItsPage() throws Exception {
        MainActivity main = ProgramStart.clubHome(0);
        touchPage(main, 1, Horario.class);
        // The timetable replaces the club home inside content_frame instead of starting an
        // activity, so no settle is needed here.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof ActivitiesContainerV2Fragment);
    }

    @Test
    public void visitorIsAskedToLogInFromTheTrainingPage() throws Exception {
        MainActivity main = ProgramStart.clubHome(0);
        touchPage(main, 2, Entrenamiento.class);
        assertTrue(ProgramStart.settle(main) instanceof LoginTg);
    }

    /** Swipes the club home to this page and touches the page's button. */
    private static void touchPage(MainActivity main, int position, Class<? extends Fragment> type) throws Exception {
        ((ViewPager) main.findViewById(R.id.viewPager)).setCurrentItem(position, false);
        Fragment home = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // The pages are child fragments of the home fragment, not of the activity, so they are
        // looked up through its child fragment manager. The first page of the wanted type is used.
        for (Fragment page : home.getChildFragmentManager().getFragments()) {
            if (type.isInstance(page)) {
                ProgramStart.touch(page.getView().findViewById(R.id.btn_menu_inicio));
                return;
            }
        }
        // Reached when no attached page has the type, so the test fails and names the missing
        // page.
        throw new AssertionError("no " + type.getSimpleName());
    }
}
