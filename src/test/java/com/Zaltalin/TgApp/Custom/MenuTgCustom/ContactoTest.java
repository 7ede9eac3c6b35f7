package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.os.Looper;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.CentreInfo;
import com.Zaltalin.TgApp.Custom.FragmentHost;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8.5: the member opens "Contacto" from the menu and sees the centre's contact data and its place on the map. */
@RunWith(RobolectricTestRunner.class)
public class ContactoTest {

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
    public void memberSeesContactAndMap() {
        FragmentHost host = Robolectric.buildActivity(FragmentHost.class).setup().get();
        Contacto_Fragment contact = new Contacto_Fragment();
        host.show(contact);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("Calle Mayor 1", ((TextView) host.findViewById(R.id.txt_Direccion)).getText().toString());
        assertEquals("910000001", ((TextView) host.findViewById(R.id.txt_Telefono)).getText().toString());
        assertEquals("L-V 7:00-23:00", ((TextView) host.findViewById(R.id.txt_Reloj)).getText().toString());
        String map = ((TextView) contact.getChildFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        assertTrue(map, map.startsWith("40.41680, -3.70380  (satellite, zoom 15)"));
        assertTrue(map, map.contains(host.getString(R.string.txt_mi_centro)));
    }
}
