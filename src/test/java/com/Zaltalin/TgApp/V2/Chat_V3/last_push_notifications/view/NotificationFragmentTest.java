/*
 * Checks the notifications tab, for a member with notifications and for one without. The first
 * test reaches the tab through the home's "Mensajes" tile. It compares the top row with the newest
 * matching entry of the backend's JSON fixture, so the expected text follows the fixture. The
 * second test logs another member in with a temporary password and replaces it. It then accepts
 * the terms, skips the survey and opens the same tile, expecting the empty-state title and no list
 * adapter.
 */
package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.NotificationRow;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Chat_V3.chat_menu.view.ChatFragment;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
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

/** The member reads his latest notifications. */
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

    /** From the start: ana taps the "Mensajes" tile of her home; its tab lists her latest notifications. */
    @Test
    public void theLatestNotificationsAreListed() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        android.support.v4.app.Fragment section = ContentTestSupport.tile(main, "Mensajes");
        // The tile opens the chat section; its activity holds the notification list.
        assertTrue(section instanceof ChatFragment);
        android.app.Activity chat = section.getActivity();
        // Waits for both the list view and its adapter, since the adapter is set only after the
        // data arrives.
        ContentTestSupport.waitUntil(() -> chat.findViewById(R.id.list_Notificaciones) != null
                && ((ListView) chat.findViewById(R.id.list_Notificaciones)).getAdapter() != null);
        ListView list = (ListView) chat.findViewById(R.id.list_Notificaciones);

        // Member 1001 has two notifications at centre 1, the newest first.
        assertEquals(2, list.getAdapter().getCount());
        // Items are notification rows, with the newest first.
        NotificationRow first = (NotificationRow) list.getAdapter().getItem(0);
        // Every row has the same title, read from resources.
        assertEquals(main.getString(R.string.txt_titulo_notificaciones), first.getTitle());
        assertEquals(newestMessage(), first.getMessage());
    }

    /**
     * Reads the same fixture the stub backend serves, from the classpath beside BackendServer. It
     * keeps entries of member "1001" at centre 1 and, among those, the one with the greatest date
     * string. The check is compareTo on text, so with equal dates the first entry seen stays.
     * Returns null if nothing matches.
     */
    private static String newestMessage() throws Exception {
        com.google.gson.JsonObject data = new com.google.gson.JsonParser().parse(new java.io.InputStreamReader(
                BackendServer.class.getResourceAsStream("/club_data.json"), "UTF-8")).getAsJsonObject();
        String newest = null;
        String message = null;
        for (com.google.gson.JsonElement e : data.getAsJsonArray("notifications")) {
            com.google.gson.JsonObject n = e.getAsJsonObject();
            // idSocio is compared as a string, idCentro as an int.
            if (n.get("idSocio").getAsString().equals("1001") && n.get("idCentro").getAsInt() == 1
                    && (newest == null || n.get("date").getAsString().compareTo(newest) > 0)) {
                newest = n.get("date").getAsString();
                message = n.get("mensaje").getAsString();
            }
        }
        return message;
    }

    /** From the start: carla (member 1003), who has been sent none at centre 2, replaces her temporary password, accepts the terms, skips the survey and taps the tile. */
    @Test
    public void withNoNotificationsTheEmptyStateIsShown() throws Exception {
        android.app.Activity screen = ProgramStart.login("carla@club.test", "temporal1", false, 1);
        ((EditText) screen.findViewById(R.id.ed_password)).setText("carla2027");
        ((EditText) screen.findViewById(R.id.ed_repeaat_password)).setText("carla2027");
        ProgramStart.touch(screen.findViewById(R.id.btn_enter));
        MainActivity main = (MainActivity) ProgramStart.close(ProgramStart.settle(screen));
        // her home asks her to accept the terms, then opens the club's survey, which she skips
        ProgramStart.touch(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // After the terms dialog, the survey is the next started screen; its skip control is
        // touched.
        ProgramStart.touch(ProgramStart.settle(main).findViewById(R.id.contenedor_btn_omitir));
        android.app.Activity chat = ContentTestSupport.tile(main, "Mensajes").getActivity();
        // Waits until the empty-state title has text, since it stays empty until the empty answer
        // is handled.
        ContentTestSupport.waitUntil(() -> chat.findViewById(R.id.txt_msg_sin_datos_titulo) != null
                && ((TextView) chat.findViewById(R.id.txt_msg_sin_datos_titulo)).getText().length() > 0);

        assertEquals(main.getString(R.string.msg_no_tienes_datos_notificaciones_titulo),
                ((TextView) chat.findViewById(R.id.txt_msg_sin_datos_titulo)).getText().toString());
        // With no notifications, the list is never given an adapter.
        assertNull(((ListView) chat.findViewById(R.id.list_Notificaciones)).getAdapter());
    }
}
