/*
 * Checks that a visitor on the club home can change centre from the left drawer. The test opens
 * the centres entry and waits for the list to load from the stub backend. It checks the chain's
 * two centres, touches the second and follows the activity that starts. BackendServer is stopped
 * after each test.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.CentreInfo;
import com.Zaltalin.TgApp.ProgramStart;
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
import static org.robolectric.Shadows.shadowOf;

/** From the club home, the club drawer's centres entry lets a visitor change to another centre of the chain. */
@RunWith(RobolectricTestRunner.class)
public class ChooseCentreTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void visitorChoosesACentreOfTheChain() throws Exception {
        MainActivity main = ProgramStart.clubHome(0);
        ProgramStart.open(main, R.id.nav_view_left, R.id.nav_club);
        ListView list = main.findViewById(R.id.list_EligeTuCentro);
        // The adapter is set only after the centres arrive, so reading the count earlier would hit
        // a null adapter.
        CentreInfo.waitFor(() -> list.getAdapter() != null);

        // Only the centres of this app's chain (idTgCustom 378).
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("CENTRO SUR", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.txt_titulo_centro)).getText().toString());

        ProgramStart.touchRow(list, 1);
        // Touching a row starts the next activity asynchronously, so the test waits until the
        // Intent is queued before reading its extra.
        CentreInfo.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        assertEquals("10", shadowOf(main).peekNextStartedActivity().getStringExtra("variableSocio"));
        assertTrue(ProgramStart.settle(main) instanceof LoginTg);
        // The chosen centre's name is saved under DatosCentro, so later screens read CENTRO SUR
        // rather than the centre picked at the start.
        assertEquals("CENTRO SUR", main.getSharedPreferences("DatosCentro", Context.MODE_PRIVATE)
                .getString("nombreArrayCentros", ""));
    }
}
