/*
 * Drives the password change screen opened from the settings tab. submit fills the three fields,
 * taps the button and waits for the toast, so each call returns the message for one attempt. The
 * first test changes the password twice and checks that the old one is refused. The second checks
 * the client-side messages and that none of those attempts changed the stored password.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the settings tab the member changes his password. */
@RunWith(RobolectricTestRunner.class)
public class ChangeAccessDataTest {

    /**
     * Set by open at the start of each test; submit reads its fields from it.
     */
    private CambiarDatosAcceso activity;

    /** From the start: ana logs in and taps the access data row of the settings tab. */
    private void open() throws Exception {
        // A screen of medium density opens the other layout of the screen (CambiarDatosAcceso_mdpi).
        activity = (CambiarDatosAcceso) ProgramStart.settingsRow(ProgramStart.memberHome(), 1);
        // Clears toasts raised while opening, so submit's wait sees only its own.
        ShadowToast.reset();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /**
     * Polls up to 200 times, 25 ms apart (about five seconds), for a toast and returns its text,
     * or null if none came. It resets toasts so the next call starts clear.
     */
    private String submit(String oldPassword, String newPassword, String repeat) throws Exception {
        ((EditText) activity.findViewById(R.id.edit_AntiguaContrasena)).setText(oldPassword);
        ((EditText) activity.findViewById(R.id.edit_NuevaContrasena)).setText(newPassword);
        ((EditText) activity.findViewById(R.id.edit_RepetirContrasena)).setText(repeat);
        ProgramStart.touch(activity.findViewById(R.id.btn_CambiarContrasena));
        for (int i = 0; i < 200 && ShadowToast.getLatestToast() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /**
     * xhdpi keeps this test on the screen's main layout rather than the medium-density one.
     */
    @Test
    @Config(qualifiers = "xhdpi")
    public void memberChangesHisPassword() throws Exception {
        open();
        assertEquals("Datos de acceso", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals("Contraseña actual", ((EditText) activity.findViewById(R.id.edit_AntiguaContrasena)).getHint().toString());
        // the button's word stays whole on one line
        assertEquals(1, ((TextView) activity.findViewById(R.id.btn_CambiarContrasena)).getLineCount());
        // The current password is the one the member logs in with, and a successful change is
        // reported in a toast.
        assertEquals("Tu contraseña se ha cambiado.", submit("ana2026", "nuevaclave1", "nuevaclave1"));
        // The old password no longer works; the new one does.
        assertEquals("Se ha producido un error. Inténtalo de nuevo.", submit("ana2026", "otraclave22", "otraclave22"));
        assertEquals("Tu contraseña se ha cambiado.", submit("nuevaclave1", "otraclave22", "otraclave22"));
        // The button is still usable after the three requests.
        assertTrue(activity.findViewById(R.id.btn_CambiarContrasena).isEnabled());
    }

    @Test
    @Config(qualifiers = "xhdpi")
    public void passwordsThatDoNotMatchAreNotSent() throws Exception {
        open();
        assertEquals("Las contraseñas no coinciden.", submit("ana2026", "nuevaclave1", "nuevaclave2"));
        // The length rule is the tail of the message, so only the end is matched.
        assertTrue(submit("ana2026", "corta", "corta").endsWith("Debe tener de 8 a 15 caracteres: letras, números, _ . @ o -."));
        assertEquals("Escribe tu contraseña actual.", submit("", "nuevaclave1", "nuevaclave1"));
        // Nothing was changed: the first password still works.
        assertEquals("Tu contraseña se ha cambiado.", submit("ana2026", "nuevaclave1", "nuevaclave1"));
    }
}
