/*
 * Robolectric test of the health list. It reads every row title, checks that the list has nine
 * entries and where some of them sit, then taps three rows. Each tap must start the right kind of
 * screen: a generic test screen carrying its number, PAR-Q, or the health score.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Salud.FichaParQ;
import com.Zaltalin.TgApp.Salud.FichaTest;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.HealthScoreMainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the start, the member opens his health ("Mi salud"), sees his tests and results and touches one. */
@RunWith(RobolectricTestRunner.class)
public class SaludTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Reads each adapter item as a NamedValue; the cast fails the test if the list holds any other
     * item type.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((NamedValue) list.getAdapter().getItem(i)).getName());
        }
        return titles;
    }

    @Test
    public void memberSeesHisTestsAndOpensCooper() throws Exception {
        Activity screen = HealthHost.healthList();
        ListView list = screen.findViewById(R.id.list_test);

        List<String> titles = titles(list);
        // centre 1 has FitQuest off: its row is not shown
        assertEquals(titles.toString(), 9, titles.size());
        // The first row's title comes from HealthScoreConstants rather than a literal, so a change
        // to that constant follows through to this check.
        assertEquals(HealthScoreConstants.HEALTH_TITLE, titles.get(0));
        assertEquals("Análisis corporal", titles.get(1));
        assertEquals("PAR-Q", titles.get(3));
        assertEquals("Test de Cooper", titles.get(8));

        // Row 8 opens the Cooper test on the generic test screen. The same list is tapped again
        // afterwards, so the health list stays the screen each settle starts from.
        ProgramStart.touchRow(list, 8);
        FichaTest test = (FichaTest) ProgramStart.settle(screen);
        // Cooper is test number 2, and its title is shown upper-cased on the test screen.
        assertEquals(2, test.getIntent().getIntExtra("NumTestSeleccionado", 0));
        assertEquals("TEST DE COOPER", ((TextView) test.findViewById(R.id.txt_titulo_test)).getText().toString());

        ProgramStart.touchRow(list, 3);
        assertTrue(ProgramStart.settle(screen) instanceof FichaParQ);
        ProgramStart.touchRow(list, 0);
        assertTrue(ProgramStart.settle(screen) instanceof HealthScoreMainActivity);
    }
}
