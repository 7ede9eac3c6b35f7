/*
 * Opens the club drawer's contact entry from the club home. It checks the address, phone and
 * opening hours shown for the centre, which come from the stub backend. The map fragment's view is
 * read as a TextView whose text gives the coordinates, map type and zoom, plus the centre label.
 * BackendServer is stopped after the test.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom;

import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** From the club home, the club drawer's "Contacto" shows the centre's contact data and its place on the map. */
@RunWith(RobolectricTestRunner.class)
public class ContactoTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberSeesContactAndMap() throws Exception {
        MainActivity main = ProgramStart.clubHome(0);
        Contacto_Fragment contact = (Contacto_Fragment) ProgramStart.open(main, R.id.nav_view_left, R.id.nav_contact);

        assertEquals("Calle Mayor 1", ((TextView) main.findViewById(R.id.txt_Direccion)).getText().toString());
        assertEquals("910000001", ((TextView) main.findViewById(R.id.txt_Telefono)).getText().toString());
        assertEquals("L-V 7:00-23:00", ((TextView) main.findViewById(R.id.txt_Reloj)).getText().toString());
        // The map view is cast to TextView, and the text is passed as the assertion message so a
        // failure prints it whole.
        String map = ((TextView) contact.getChildFragmentManager().findFragmentById(R.id.map).getView()).getText().toString();
        assertTrue(map, map.startsWith("40.41680, -3.70380  (satellite, zoom 15)"));
        assertTrue(map, map.contains(main.getString(R.string.txt_mi_centro)));
    }
}
