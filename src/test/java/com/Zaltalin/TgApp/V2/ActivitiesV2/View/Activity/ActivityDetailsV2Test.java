package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import com.Zaltalin.TgApp.HeaderKeys;
import com.Zaltalin.TgApp.SignalRConnectionManager;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.SendCalendarData;
import com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab.ActivitiesContainerV2Fragment;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * J3.4: the member opens the timetable from the menu (the container the menu's "schedule" entry
 * shows, with the authorization origin), which connects to the centre's hub; he opens a class with
 * numbered places, picks a place and books it; the hub's answer offers the phone's calendar.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityDetailsV2Test {

    private static final String TOKEN = "tok-ana-c2-9d41";

    private ActivityController<AppCompatActivity> controller;
    private AppCompatActivity host;

    @Before
    public void setUp() {
        BackendServer.start();
        // a fresh start of the app: no hub connection yet
        SignalRConnectionManager.reset();
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // what the login keeps: the member's session and the centre's menu settings
        context.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", TOKEN).putInt("idCentro", 2).putString("idSocio", "1001")
                .putInt("primerDia", 2).commit();
        context.getSharedPreferences("InfoMenu", Context.MODE_PRIVATE).edit()
                .putString("tipoReserva", "4").commit();
    }

    @After
    public void tearDown() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        BackendServer.stop();
    }

    @Test
    public void memberBooksAPlaceOfAClassFromTheTimetable() throws Exception {
        ActivityDetailsV2 details = openClass("Ciclo Indoor");
        GridView places = details.findViewById(R.id.gridview);
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() == 12, "the places");

        // place 3 (position 2) is free
        places.performItemClick(places, 2, 2);
        Button action = details.findViewById(R.id.btn_action);
        assertTrue(action.isEnabled());
        action.performClick();

        ShadowActivity shadow = shadowOf(details);
        waitFor(() -> shadow.peekNextStartedActivity() != null, "the hub's answer");
        Intent calendar = shadow.getNextStartedActivity();
        assertEquals(SaveEventCalendarActivity.class.getName(), calendar.getComponent().getClassName());
        SendCalendarData data = calendar.getParcelableExtra("CALENDAR_DATA");
        assertEquals("CICLO INDOOR", data.getTitle());
        assertEquals(18, data.getHourInit());
        assertEquals(50, data.getMinuteEnd());
        assertTrue(details.isFinishing());

        // the place is the member's now
        String placesJson = get("/reservas/api/activities/" + scheduleId(details) + "/places");
        assertTrue(placesJson, placesJson.contains("{\"state\":2,\"seat\":3,\"tag\":\"3\"}"));
    }

    @Test
    public void aTakenPlaceIsNotPickedAndBookingWaitsForAPlace() throws Exception {
        ActivityDetailsV2 details = openClass("Ciclo Indoor");
        GridView places = details.findViewById(R.id.gridview);
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() == 12, "the places");

        // place 1 is another member's
        places.performItemClick(places, 0, 0);
        details.findViewById(R.id.btn_action).performClick();
        idle();

        assertEquals(null, shadowOf(details).peekNextStartedActivity());
        assertFalse(details.isFinishing());
        String placesJson = get("/reservas/api/activities/" + scheduleId(details) + "/places");
        assertFalse(placesJson, placesJson.contains("\"state\":2"));
    }

    @Test
    public void aFullClassCannotBeBooked() throws Exception {
        ActivityDetailsV2 details = openClass("Yoga");
        Button action = details.findViewById(R.id.btn_action);
        assertEquals("Completa", action.getText().toString());
        assertFalse(action.isEnabled());
    }

    // ------------------------------------------------------------------ helpers

    /** The menu's timetable, then the class of that name, as the timetable opens it. */
    private ActivityDetailsV2 openClass(String name) throws Exception {
        controller = Robolectric.buildActivity(AppCompatActivity.class);
        host = controller.get();
        host.setTheme(R.style.AppTheme);
        controller.setup();
        Fragment timetable = new ActivitiesContainerV2Fragment();
        Bundle arguments = new Bundle();
        arguments.putString(HeaderKeys.headerOrigin, HeaderKeys.headerAuthorization);
        timetable.setArguments(arguments);
        host.getSupportFragmentManager().beginTransaction().replace(android.R.id.content, timetable).commitNow();

        waitFor(() -> "CONNECTED".equals(SignalRConnectionManager.getInstance("", "").getState()), "the hub");
        RecyclerView list = host.findViewById(R.id.recycler_view);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0, "the timetable");

        int position = -1;
        for (int i = 0; i < list.getAdapter().getItemCount() && position < 0; i++) {
            list.scrollToPosition(i);
            idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            TextView title = holder.itemView.findViewById(R.id.tv_title);
            if (title != null && title.getText().toString().equalsIgnoreCase(name)) {
                position = i;
                holder.itemView.performClick();
            }
        }
        assertTrue(name + " in the timetable", position >= 0);
        Intent intent = shadowOf(host).getNextStartedActivity();
        assertNotNull(intent);
        assertEquals(ActivityDetailsV2.class.getName(), intent.getComponent().getClassName());
        ActivityDetailsV2 details = Robolectric.buildActivity(ActivityDetailsV2.class, intent).setup().get();
        idle();
        return details;
    }

    private static String scheduleId(ActivityDetailsV2 details) {
        CalendarDetailsDbo dbo = details.getIntent().getParcelableExtra("CALENDAR_DBO");
        return dbo.getId2();
    }

    private interface Condition {
        boolean holds();
    }

    private static void waitFor(Condition condition, String what) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds()) {
            if (System.currentTimeMillis() > end) {
                fail("no " + what + " in 20 s");
            }
            idle();
            Thread.sleep(20);
        }
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String get(String path) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL("http://127.0.0.1:8089" + path).openConnection();
        connection.setRequestProperty("X-accesstoken", TOKEN);
        InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] chunk = new byte[4096];
        int n;
        while ((n = in.read(chunk)) > 0) {
            out.write(chunk, 0, n);
        }
        return out.toString("UTF-8");
    }
}
