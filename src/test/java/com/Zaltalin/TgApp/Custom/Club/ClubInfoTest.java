package com.Zaltalin.TgApp.Custom.Club;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.CentreInfo;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.BtnInicioConocenos;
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

/** J8.2: from "Conócenos" the member reads about the club: the club's items, one of them a video. */
@RunWith(RobolectricTestRunner.class)
public class ClubInfoTest {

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
    public void memberWatchesTheClubVideo() {
        BtnInicioConocenos knowUs = Robolectric.buildActivity(BtnInicioConocenos.class).setup().get();
        // The gallery shows the centre's facilities (one item in the data file).
        assertEquals(1, ((ViewPager) knowUs.findViewById(R.id.viewPager)).getAdapter().getCount());
        assertEquals("El club", ((TextView) knowUs.findViewById(R.id.txt_btn_club)).getText().toString());

        Intent clubIntent = CentreInfo.started(() -> knowUs.findViewById(R.id.btn_club).performClick());
        assertEquals(ElClub.class.getName(), clubIntent.getComponent().getClassName());
        ElClub club = Robolectric.buildActivity(ElClub.class, clubIntent).setup().get();
        ListView listView = club.findViewById(R.id.list_ElClub);
        assertEquals("El club", ((TextView) club.findViewById(R.id.txt_cabecera_listado_club)).getText().toString());
        assertEquals(2, listView.getAdapter().getCount());

        Intent started = CentreInfo.started(() -> shadowOf(listView).performItemClick(1));
        FichaClub detail = Robolectric.buildActivity(FichaClub.class, started).setup().get();

        assertEquals("Visita virtual", ((TextView) detail.findViewById(R.id.txt_titulo_1)).getText().toString());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.img_urlFicha).getVisibility());
        View player = detail.getSupportFragmentManager().findFragmentById(R.id.youtube_view).getView();
        assertEquals("\u25B6 cn8vis1ta01", ((TextView) player).getText().toString());
    }
}
