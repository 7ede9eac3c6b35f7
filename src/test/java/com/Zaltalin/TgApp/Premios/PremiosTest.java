/*
 * Tests the achievements module end to end from the program's start against the backend. premios
 * logs the member in, opens the drawer entry, and waits for the loading dialog of the module's
 * requests to close. Each test then taps a section and settles on the screen it starts. Lists are
 * measured and laid out by hand so their rows exist as children, and the row helper reads a row's
 * name and value texts. One test builds the rewards adapter directly with a single reward row.
 */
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
import com.Zaltalin.TgApp.Premios.Recompensa.FichaDetalleRecompensaId30;
import com.Zaltalin.TgApp.Premios.Recompensa.ListadoRecompensa;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.RewardsAdapter2;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.text;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.touchRow;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * The old "Premios" module of the member drawer's achievements entry. Only the member drawer
 * opens it and no control a member sees opens that drawer: the tests open it with
 * ProgramStart.unstarted, as the drawer entry does.
 */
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

    /** From the program's start: ana opens her achievements and sees the list of her two achievements. */
    @Test
    public void memberSeesHerAchievements() throws Exception {
        // premios returns only once the module's lists are in, so the tap finds its section.
        MainActivity main = premios();
        ProgramStart.tap(main, "Mis logros");
        Activity list = ProgramStart.settle(main);
        assertTrue(list instanceof ListadoLogros);
        ListView logros = list.findViewById(R.id.list_logros);
        // The adapter count is read without a layout, so it counts items, not drawn rows.
        assertEquals(2, logros.getAdapter().getCount());
    }

    /** From the program's start: ana opens her rewards, sees her two and opens the twenty-class challenge. */
    @Test
    public void memberOpensARewardsDetails() throws Exception {
        MainActivity main = premios();
        ProgramStart.tap(main, "Mis recompensas");
        Activity list = ProgramStart.settle(main);
        assertTrue(String.valueOf(list), list instanceof ListadoRecompensa);
        ListView rewards = list.findViewById(R.id.list_recompensa);
        assertEquals(2, rewards.getAdapter().getCount());

        // The first reward opens the FichaDetalleRecompensaId30 screen.
        touchRow(rewards, 0);
        Activity detail = ProgramStart.settle(list);
        assertTrue(String.valueOf(detail), detail instanceof FichaDetalleRecompensaId30);
        assertEquals("RETO 20 CLASES", text(detail, R.id.txt_TituloRecompensa));
        // The detail shows the current points and the goal as separate texts, here 14 and 20.
        assertEquals("14", text(detail, R.id.txt_ValorPuntosActuales));
        assertEquals("20", text(detail, R.id.txt_ValorObjetivoFinal));
        // Not won yet: nothing to redeem.
        assertFalse(detail.findViewById(R.id.btn_CanjearRecompensa).isShown());
    }

    /** From the program's start: ana opens the December ranking, then the winter contest: her trials and the standings. */
    @Test
    public void memberSeesARankingAndAContest() throws Exception {
        MainActivity main = premios();
        ProgramStart.tap(main, "Mis rankings");
        Activity rankings = ProgramStart.settle(main);
        ExpandableListView groups = rankings.findViewById(R.id.list_ranking);
        // Touching flat position 0 expands the first group, so flat position 1 then refers to that
        // group's first child, and touching it opens the ranking.
        touchRow(groups, 0);
        touchRow(groups, 1);
        final Activity ranking = ProgramStart.settle(rankings);
        // The ranking's adapter arrives with the backend's answer, so the texts below are read
        // only after it is set.
        waitFor(() -> ((ListView) ranking.findViewById(R.id.list_ranking)).getAdapter() != null);
        assertEquals("RANKING DE DICIEMBRE", text(ranking, R.id.txt_titulo_ranking));
        // Without a measure and layout the ListView has no child rows, so getChildCount would be
        // 0.
        ListView places = laidOut(ranking.findViewById(R.id.list_ranking));
        assertEquals(4, places.getChildCount());
        assertEquals("BRUNO MARTÍN RUIZ 18", row(places, 0));
        assertEquals("ANA GARCÍA LÓPEZ 14", row(places, 1));
        assertEquals("CARLA SANTOS GIL 6", row(places, 3));

        // The contest entry is touched on the main screen, not on the ranking screen.
        ProgramStart.touch(main.findViewById(R.id.contenedor_concurso));
        Activity contests = ProgramStart.settle(main);
        // The contest list reuses the list_logros id.
        touchRow(contests.findViewById(R.id.list_logros), 0);
        final AppCompatActivity contest = (AppCompatActivity) ProgramStart.settle(contests);
        // The pager creates its pages after the screen starts, so the test waits until the ranking
        // page exists before reading either page.
        waitFor(() -> page(contest, Fragment_Concurso_Ranking.class) != null);
        // page returns the fragment's view, and its list is laid out before rows are read.
        ListView trials = laidOut(page(contest, Fragment_Concurso_Mis_Pruebas.class).findViewById(R.id.list_mis_pruebas));
        assertEquals(3, trials.getChildCount());
        assertEquals("REMO 500 M", ((TextView) trials.getChildAt(0).findViewById(R.id.txt_nombre)).getText().toString());
        assertEquals("8", ((TextView) trials.getChildAt(0).findViewById(R.id.txt_puntuacion)).getText().toString());
        ListView standings = laidOut(page(contest, Fragment_Concurso_Ranking.class).findViewById(R.id.list_ranking));
        assertEquals("ELENA SOTO GIL 22", row(standings, 0));
        assertEquals("ANA GARCÍA LÓPEZ 21", row(standings, 1));
        assertEquals("BRUNO MARTÍN RUIZ 14", row(standings, 2));
    }

    /** A reward of a template other than the cup (30) and the medals (31) still gets a row, so her list can be laid out. */
    @Test
    public void rewardOfAnotherTemplateGetsARow() {
        // A bare Activity is enough here because the adapter only needs a context.
        Activity activity = Robolectric.setupActivity(Activity.class);
        ArrayList<Model_ArrayRecompensa_WS> rewards = new ArrayList<>();
        rewards.add(new Model_ArrayRecompensa_WS("1001", "20", "33", "Reto verano", "0", "1", "2026", "0", "12", "1", "0", "0",
                "false", "Ana", "", "", "", "10", "1", "", "", "", "", ""));
        // getView with no recycled view must still return a row for this template.
        assertNotNull(new RewardsAdapter2(activity, rewards).getView(0, null, new ListView(activity)));
    }

    /** From the program's start: ana's "Premios", once its lists are in. */
    private static MainActivity premios() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        // The current dialog instance is kept so the wait below can tell it apart from the one the
        // module's request shows.
        ProgressDialog before = LoadingDialogs.dialog;
        ProgramStart.unstarted(main, R.id.nav_achievements);
        // The lists are in when the loading dialog that their request shows is gone.
        waitFor(() -> LoadingDialogs.dialog != before && !LoadingDialogs.dialog.isShowing());
        return main;
    }

    /**
     * Returns null instead of failing, so it can serve as a waitFor condition until the page
     * exists.
     */
    private static View page(AppCompatActivity contest, Class<?> kind) {
        for (Fragment page : contest.getSupportFragmentManager().getFragments()) {
            if (kind.isInstance(page)) {
                return page.getView();
            }
        }
        return null;
    }

    private static <T extends View> T laidOut(T list) {
        // Exact 1080 by 4000 specs make the list tall enough for every row of these short lists to
        // become a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    private static String row(ListView list, int position) {
        View row = list.getChildAt(position);
        // Joins the two texts with one space; for example, a name of "X" and a value of "18" give
        // "X 18".
        return ((TextView) row.findViewById(R.id.txt_nombre)).getText() + " " + ((TextView) row.findViewById(R.id.txt_valor)).getText();
    }
}
