/*
 * Robolectric tests of the two ways the member reaches web booking. The first touches the drawer's
 * reservations item and takes the VIEW intent that Robolectric recorded instead of launching. It
 * checks the intent's URL and fetches that page from the server to find a class name in it. The
 * second starts from Timetable.home and ContentTestSupport.tile, and reads the URL the booking
 * WebView last loaded through its shadow.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.webkit.WebView;

import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URL;
import java.util.Scanner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the main screen the member taps "Reservas" in the club drawer and the club's web booking
 * page opens; in a centre that books on the web in the app (booking type 4) her home shortcut
 * "Reservas web" shows the centre's page in the booking web view.
 */
@RunWith(RobolectricTestRunner.class)
public class WebBookingTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberOpensTheClubsWebBookingPage() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        ProgramStart.open(main, R.id.nav_view_left, R.id.nav_reservations);

        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://127.0.0.1:8089/reservas/web/1", page.getDataString());
        // The \A delimiter makes next() return the whole page, up to the end of input, as one
        // string.
        try (Scanner in = new Scanner(new URL(page.getDataString()).openStream(), "UTF-8")) {
            assertTrue(in.useDelimiter("\\A").next().contains("Pilates 19:00"));
        }
    }

    @Test
    public void memberOpensTheWebBookingPageFromHerHomeShortcut() throws Exception {
        MainActivity main = com.Zaltalin.TgApp.V2.ActivitiesV2.Timetable.home();
        Activity container = ContentTestSupport.tile(main, "Reservas web").getActivity();

        assertEquals("Reservas web", ((Toolbar) container.findViewById(R.id.toolbar)).getTitle().toString());
        WebView page = container.findViewById(R.id.webview_reservas);
        // Robolectric's WebView does not fetch pages; its shadow only keeps the last URL it was
        // asked to load.
        assertEquals("http://127.0.0.1:8089/reservas/web/2", shadowOf(page).getLastLoadedUrl());
    }
}
