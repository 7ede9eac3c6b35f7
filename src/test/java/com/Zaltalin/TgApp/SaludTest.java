package com.Zaltalin.TgApp;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Salud.FichaParQ;
import com.Zaltalin.TgApp.Salud.FichaTest;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.HealthScoreMainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J5.1: the member opens "Health" from the menu, sees his tests and results and opens one. */
@RunWith(RobolectricTestRunner.class)
public class SaludTest {

    @Before
    public void setUp() throws Exception {
        HealthHost.startBackend();
        HealthHost.loginAna();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            titles.add(((NamedValue) list.getAdapter().getItem(i)).getName());
        }
        return titles;
    }

    @Test
    public void memberSeesHisTestsAndOpensCooper() throws Exception {
        HealthHost host = Robolectric.buildActivity(HealthHost.class).setup().get();
        host.show(new SaludFragment());
        final ListView list = host.findViewById(R.id.list_test);
        HealthHost.waitFor(() -> list.getAdapter() != null);

        List<String> titles = titles(list);
        assertEquals(titles.toString(), 10, titles.size());
        assertEquals(HealthScoreConstants.HEALTH_TITLE, titles.get(0));
        assertEquals("Análisis corporal", titles.get(1));
        assertEquals("PAR-Q", titles.get(4));
        assertEquals("Test de Cooper", titles.get(9));

        shadowOf(list).performItemClick(9);
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(FichaTest.class.getName(), open.getComponent().getClassName());
        assertEquals(2, open.getIntExtra("NumTestSeleccionado", 0));
        FichaTest test = Robolectric.buildActivity(FichaTest.class, open).setup().get();
        assertEquals("TEST DE COOPER", ((TextView) test.findViewById(R.id.txt_titulo_test)).getText().toString());

        shadowOf(list).performItemClick(4);
        assertEquals(FichaParQ.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
        shadowOf(list).performItemClick(0);
        assertEquals(HealthScoreMainActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }
}
