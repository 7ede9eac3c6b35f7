package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.NotificationRow;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view.ChatFragment;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** J9.6 the member reads his latest notifications. */
@RunWith(RobolectricTestRunner.class)
public class NotificationFragmentTest {

    @Before
    public void setUp() throws Exception {
        ContentTestSupport.startBackend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** From the start: ana taps the notifications entry of her drawer; its tab lists her latest notifications. */
    @Test
    public void theLatestNotificationsAreListed() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        assertTrue(ProgramStart.open(main, R.id.nav_view, R.id.nav_chat_notification) instanceof ChatFragment);
        ContentTestSupport.waitUntil(() -> main.findViewById(R.id.list_Notificaciones) != null
                && ((ListView) main.findViewById(R.id.list_Notificaciones)).getAdapter() != null);
        ListView list = (ListView) main.findViewById(R.id.list_Notificaciones);

        // Member 1001 has two notifications at centre 1, the newest first.
        assertEquals(2, list.getAdapter().getCount());
        NotificationRow first = (NotificationRow) list.getAdapter().getItem(0);
        assertEquals(main.getString(R.string.txt_titulo_notificaciones), first.getTitle());
        assertEquals(newestMessage(), first.getMessage());
    }

    private static String newestMessage() throws Exception {
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(
                BackendServer.class.getResourceAsStream("/club_data.json"), "UTF-8")).getAsJsonObject();
        String newest = null;
        String message = null;
        for (com.google.gson.JsonElement e : data.getAsJsonArray("notifications")) {
            com.google.gson.JsonObject n = e.getAsJsonObject();
            if (n.get("idSocio").getAsString().equals("1001") && n.get("idCentro").getAsInt() == 1
                    && (newest == null || n.get("date").getAsString().compareTo(newest) > 0)) {
                newest = n.get("date").getAsString();
                message = n.get("mensaje").getAsString();
            }
        }
        return message;
    }

    @Test
    public void withNoNotificationsTheEmptyStateIsShown() throws Exception {
        ContentTestSupport.signInMember();
        // Member 1003 at centre 2 has been sent none.
        ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE)
                .edit().putString("accessToken", "tok-carla-c2-11aa").putInt("idCentro", 2)
                .putString("idSocio", "1003").commit();

        NotificationFragment fragment = NotificationFragment.newInstance();
        ContentTestSupport.host(fragment);
        final TextView title = (TextView) fragment.getView().findViewById(R.id.txt_msg_sin_datos_titulo);
        ContentTestSupport.waitUntil(() -> title.getText().length() > 0);

        assertEquals(fragment.getString(R.string.msg_no_tienes_datos_notificaciones_titulo), title.getText().toString());
        assertNull(((ListView) fragment.getView().findViewById(R.id.list_Notificaciones)).getAdapter());
    }
}
