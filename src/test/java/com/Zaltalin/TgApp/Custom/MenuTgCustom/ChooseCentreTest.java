package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.CentreInfo;
import com.Zaltalin.TgApp.Custom.FragmentHost;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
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

/**
 * J8.6: a visitor chooses one of the chain's centres ("El club" entry of the chain app's drawer, string
 * premiun "1"; no start of this build reaches it, so it is shown as that entry shows it).
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseCentreTest {

    @Before
    public void setUp() {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void visitorChoosesACentreOfTheChain() throws Exception {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        host.show(new EligeTuCentro_Fragment());
        ListView list = host.findViewById(R.id.list_EligeTuCentro);
        CentreInfo.waitFor(() -> list.getAdapter() != null);

        // Only the centres of this app's chain (idTgCustom 378).
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("CENTRO SUR", ((TextView) list.getAdapter().getView(1, null, list)
                .findViewById(R.id.txt_titulo_centro)).getText().toString());

        shadowOf(list).performItemClick(1);
        final Intent[] next = new Intent[1];
        CentreInfo.waitFor(() -> (next[0] = shadowOf(host).getNextStartedActivity()) != null);
        assertEquals(LoginTg.class.getName(), next[0].getComponent().getClassName());
        assertEquals("10", next[0].getStringExtra("variableSocio"));
        assertEquals("Centro Sur", host.getSharedPreferences("DatosCentro", Context.MODE_PRIVATE)
                .getString("nombreArrayCentros", ""));
    }
}
