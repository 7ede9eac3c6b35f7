package com.Zaltalin.TgApp.V2.Chat_V3.last_push_notifications.view;

import android.content.Context;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.NotificationRow;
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
        ContentTestSupport.signInMember();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void theLatestNotificationsAreListed() throws Exception {
        NotificationFragment fragment = NotificationFragment.newInstance();
        ContentTestSupport.host(fragment);
        final ListView list = (ListView) fragment.getView().findViewById(R.id.list_Notificaciones);
        ContentTestSupport.waitUntil(() -> list.getAdapter() != null);

        // Member 1001 has two notifications at centre 1, the newest first.
        assertEquals(2, list.getAdapter().getCount());
        NotificationRow first = (NotificationRow) list.getAdapter().getItem(0);
        assertEquals(fragment.getString(R.string.txt_titulo_notificaciones), first.getTitle());
        assertTrue(first.getMessage().length() > 0);
    }

    @Test
    public void withNoNotificationsTheEmptyStateIsShown() throws Exception {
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
