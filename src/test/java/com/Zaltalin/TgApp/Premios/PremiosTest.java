package com.Zaltalin.TgApp.Premios;

import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.ListView;

import com.Zaltalin.TgApp.LoadingDialogs;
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

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

    /** From the program's start: ana opens her achievements and sees the list of her two achievements. */
    @Test
    public void memberSeesHerAchievements() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        ProgressDialog before = LoadingDialogs.dialog;
        ProgramStart.open(main, R.id.nav_view, R.id.nav_achievements);
        // The achievements are in when the loading dialog that their request shows is gone.
        waitFor(() -> LoadingDialogs.dialog != before && !LoadingDialogs.dialog.isShowing());

        main.findViewById(R.id.contenedor_logros).performClick();
        Activity list = ProgramStart.settle(main);
        assertTrue(list instanceof ListadoLogros);
        ListView logros = list.findViewById(R.id.list_logros);
        assertEquals(2, logros.getAdapter().getCount());
    }
}
