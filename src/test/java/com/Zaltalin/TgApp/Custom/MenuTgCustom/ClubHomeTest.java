package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.CentreInfo;
import com.Zaltalin.TgApp.Custom.FragmentHost;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.BtnInicioConocenos;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.BtnInicioNovedades_ListadoNovedades;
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
 * J8.1: the club home of a chain's app (string premiun "1"). In this build no start reaches it, so it
 * is shown as the main screen shows it for a visitor who picked a centre (extra variableSocio "10").
 */
@RunWith(RobolectricTestRunner.class)
public class ClubHomeTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        CentreInfo.load(1);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void visitorSeesTheClubHomeTiles() {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class,
                new Intent().putExtra("variableSocio", "10")).setup().get();
        host.show(new Inicio_Fragment());
        shadowOf(Looper.getMainLooper()).idle();

        // Chain 378 shows news first, then the timetable and the training tile.
        ViewPager pages = host.findViewById(R.id.viewPager);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals("Novedades", ((TextView) host.findViewById(R.id.txt_Titulo_Novedades)).getText().toString());
        assertEquals("Conócenos", ((TextView) host.findViewById(R.id.txt_btn_conocenos)).getText().toString());

        Intent news = CentreInfo.started(() -> host.findViewById(R.id.btn_menu_inicio).performClick());
        assertEquals(BtnInicioNovedades_ListadoNovedades.class.getName(), news.getComponent().getClassName());
        Intent knowUs = CentreInfo.started(() -> host.findViewById(R.id.btn_conocenos).performClick());
        assertEquals(BtnInicioConocenos.class.getName(), knowUs.getComponent().getClassName());
        // A visitor's training tile asks him to log in.
        Intent training = CentreInfo.started(() -> host.findViewById(R.id.btn_entrenamiento).performClick());
        assertEquals(LoginTg.class.getName(), training.getComponent().getClassName());
    }
}
