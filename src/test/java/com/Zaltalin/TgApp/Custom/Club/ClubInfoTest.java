package com.Zaltalin.TgApp.Custom.Club;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.CentreInfo;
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

/** J8.2: the member reads about the club: the club's items, one of them a video. */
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
        ElClub club = Robolectric.buildActivity(ElClub.class, new Intent()).setup().get();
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
