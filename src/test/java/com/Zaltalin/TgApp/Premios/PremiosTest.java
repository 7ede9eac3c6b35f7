package com.Zaltalin.TgApp.Premios;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.Premios.Concurso.Fragment_Concurso_Mis_Pruebas;
import com.Zaltalin.TgApp.Premios.Concurso.Fragment_Concurso_Ranking;
import com.Zaltalin.TgApp.Premios.Logros.ListadoLogros;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.text;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6.16: the old "Premios" module of the drawer's achievements entry. */
@RunWith(RobolectricTestRunner.class)
public class PremiosTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** From the program's start: ana opens her achievements and sees the list of her two achievements; she has no rewards. */
    @Test
    public void memberSeesHerAchievements() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        ProgressDialog before = LoadingDialogs.dialog;
        ProgramStart.open(main, R.id.nav_view, R.id.nav_achievements);
        // The achievements are in when the loading dialog that their request shows is gone.
        waitFor(() -> LoadingDialogs.dialog != before && !LoadingDialogs.dialog.isShowing());

        ProgramStart.tap(main, "Mis logros");
        Activity list = ProgramStart.settle(main);
        assertTrue(list instanceof ListadoLogros);
        ListView logros = list.findViewById(R.id.list_logros);
        assertEquals(2, logros.getAdapter().getCount());

        // She has no rewards yet: the rewards entry tells her so.
        ProgramStart.touch(main.findViewById(R.id.contenedor_recompensa));
        assertTrue(ProgramStart.settle(main) instanceof Vista_Msg_Sin_Datos);
    }

    /** From the program's start: ana opens the December ranking, then the winter contest: her trials and the standings. */
    @Test
    public void memberSeesARankingAndAContest() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        ProgressDialog before = LoadingDialogs.dialog;
        ProgramStart.open(main, R.id.nav_view, R.id.nav_achievements);
        waitFor(() -> LoadingDialogs.dialog != before && !LoadingDialogs.dialog.isShowing());

        ProgramStart.tap(main, "Mis rankings");
        Activity rankings = ProgramStart.settle(main);
        ExpandableListView groups = rankings.findViewById(R.id.list_ranking);
        groups.expandGroup(0);
        laidOut(groups).getChildAt(1).performClick();
        final Activity ranking = ProgramStart.settle(rankings);
        waitFor(() -> ((ListView) ranking.findViewById(R.id.list_ranking)).getAdapter() != null);
        assertEquals("RANKING DE DICIEMBRE", text(ranking, R.id.txt_titulo_ranking));
        ListView places = laidOut(ranking.findViewById(R.id.list_ranking));
        assertEquals(4, places.getChildCount());
        assertEquals("BRUNO MARTÍN RUIZ 18", row(places, 0));
        assertEquals("ANA GARCÍA LÓPEZ 14", row(places, 1));
        assertEquals("CARLA SANTOS GIL 6", row(places, 3));

        ProgramStart.touch(main.findViewById(R.id.contenedor_concurso));
        Activity contests = ProgramStart.settle(main);
        shadowOf((ListView) contests.findViewById(R.id.list_logros)).performItemClick(0);
        final AppCompatActivity contest = (AppCompatActivity) ProgramStart.settle(contests);
        waitFor(() -> page(contest, Fragment_Concurso_Ranking.class) != null);
        ListView trials = laidOut(page(contest, Fragment_Concurso_Mis_Pruebas.class).findViewById(R.id.list_mis_pruebas));
        assertEquals(3, trials.getChildCount());
        assertEquals("REMO 500 M", ((TextView) trials.getChildAt(0).findViewById(R.id.txt_nombre)).getText().toString());
        assertEquals("8", ((TextView) trials.getChildAt(0).findViewById(R.id.txt_puntuacion)).getText().toString());
        ListView standings = laidOut(page(contest, Fragment_Concurso_Ranking.class).findViewById(R.id.list_ranking));
        assertEquals("ELENA SOTO GIL 22", row(standings, 0));
        assertEquals("ANA GARCÍA LÓPEZ 21", row(standings, 1));
        assertEquals("BRUNO MARTÍN RUIZ 14", row(standings, 2));
    }

    private static View page(AppCompatActivity contest, Class<?> kind) {
        for (Fragment page : contest.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return page.getView();
            }
        }
        return null;
    }

    private static <T extends View> T laidOut(T list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String row(ListView list, int position) {
        View row = list.getChildAt(position);
        return ((TextView) row.findViewById(R.id.txt_nombre)).getText() + " " + ((TextView) row.findViewById(R.id.txt_valor)).getText();
    }
}
