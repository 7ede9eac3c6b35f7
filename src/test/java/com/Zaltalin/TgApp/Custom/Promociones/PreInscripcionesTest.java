/*
 * Exercises the pre-registration form that a visitor reaches from a promotion. setUp enters the
 * club home at centre 1 and clears the shared loading-dialog field. openForm follows the
 * promotions list, the promotion and its button by capturing each started Intent, and fill types
 * every field and presses send. A valid form shows the loading dialog, finishes and leaves a
 * record in the backend. An empty name, an empty surname or mismatched emails raise a toast, send
 * nothing and leave the form open.
 */
package com.Zaltalin.TgApp.Custom.Promociones;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.CentreInfo;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio.BtnInicioPromociones_ListadoPromociones;
import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.LoadingDialogs;
import com.Zaltalin.TgApp.ProgramStart;
import com.google.gson.JsonObject;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * For a visitor: the promotion opens the pre-registration form, which checks it before sending it.
 * No start of chain 378 shows promotions (see PromotionSubscriptionTest), so the list is opened as the
 * club home's promotions page opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class PreInscripcionesTest {

    @Before
    public void setUp() throws Exception {
        // The visitor picks the chain's first centre (centre 1) at the start: the club home.
        ProgramStart.clubHome(0);
        // Cleared so a null field proves the form never opened its loading dialog, rather than
        // pointing to one left over from clubHome.
        LoadingDialogs.dialog = null;
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** From the home screen's promotions: the visitor has no token, so the button opens the form. */
    private PreInscripciones openForm() {
        BtnInicioPromociones_ListadoPromociones list = Robolectric.buildActivity(BtnInicioPromociones_ListadoPromociones.class).setup().get();
        ListView listView = list.findViewById(R.id.list_promociones);
        Intent promotionIntent = CentreInfo.started(() -> CentreInfo.touch(ProgramStart.row(listView, 0)));
        FichaPromociones promotion = Robolectric.buildActivity(FichaPromociones.class, promotionIntent).setup().get();
        // With no member token, the promotion's button starts PreInscripciones instead of
        // subscribing, carrying promotion 3, as the next two asserts check.
        Intent formIntent = CentreInfo.started(() -> CentreInfo.touch(promotion.findViewById(R.id.i_promociones_select)));
        assertEquals(PreInscripciones.class.getName(), formIntent.getComponent().getClassName());
        assertEquals(3, formIntent.getIntExtra("idPromocion", 0));
        // setup runs create, start and resume on the form, so its fields and buttons are ready for
        // fill.
        return Robolectric.buildActivity(PreInscripciones.class, formIntent).setup().get();
    }

    /**
     * Sets all six fields before the single send press, so each call checks a complete form.
     * Callers change one field to reach one check.
     */
    private void fill(PreInscripciones form, String name, String surname, String postalCode, String phone, String email, String confirmation) throws Exception {
        ((EditText) form.findViewById(R.id.edit_pre_inscripcion_nombre)).setText(name);
        ((EditText) form.findViewById(R.id.edit_pre_inscripcion_apellidos)).setText(surname);
        ((EditText) form.findViewById(R.id.edit_pre_inscripcion_codigoPostal)).setText(postalCode);
        ((EditText) form.findViewById(R.id.edit_pre_inscripcion_telefono)).setText(phone);
        ((EditText) form.findViewById(R.id.edit_pre_inscripcion_email)).setText(email);
        ((EditText) form.findViewById(R.id.edit_pre_inscripcion_confirmacionEmail)).setText(confirmation);
        // Every call ends in a send press, so a failing check shows only through the latest toast.
        ProgramStart.touch(form.findViewById(R.id.btn_enviar_formulario));
    }

    @Test
    public void visitorPreRegisters() throws Exception {
        PreInscripciones form = openForm();
        fill(form, "Elena", "Ríos", "28001", "600000000", "elena@correo.test", "elena@correo.test");

        // the form showed its loading dialog while sending (the touch's pressed time may outlast the answer)
        final Dialog loading = LoadingDialogs.dialog;
        // Non-null shows that the checks passed and sending began, since setUp cleared the field.
        assertNotNull(loading);
        // The toast and finishing are checked only after the dialog closes, which happens once the
        // backend has answered.
        CentreInfo.waitFor(() -> !loading.isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertTrue(form.isFinishing());
        // The backend kept the pre-registration at the centre picked at the start.
        JsonObject kept = BackendServer.data().getAsJsonArray("promotionSubscriptions").get(0).getAsJsonObject();
        assertEquals("elena@correo.test", kept.get("who").getAsString());
        // idCentro 1 is the centre picked in setUp, so the form sends the centre chosen at the
        // start.
        assertEquals(1, kept.get("idCentro").getAsInt());
    }

    @Test
    public void emptyNameIsNotSent() throws Exception {
        PreInscripciones form = openForm();
        fill(form, "", "Ríos", "28001", "600000000", "elena@correo.test", "elena@correo.test");

        // With only the name empty, the latest toast must be the name message.
        assertEquals("Escribe tu nombre.", ShadowToast.getTextOfLatestToast());
        // Same form, now with only the surname empty, so the surname check is reached and gives
        // the latest toast.
        fill(form, "Elena", "", "28001", "600000000", "elena@correo.test", "elena@correo.test");
        assertEquals("Escribe tus apellidos.", ShadowToast.getTextOfLatestToast());
        // Still null since setUp, so neither failed send opened the loading dialog.
        assertNull(LoadingDialogs.dialog);
        assertFalse(form.isFinishing());
    }

    @Test
    public void differentConfirmationEmailIsNotSent() throws Exception {
        PreInscripciones form = openForm();
        // The confirmation differs by one letter, so only the email-match check fails.
        fill(form, "Elena", "Ríos", "28001", "600000000", "elena@correo.test", "elena@correo.tst");

        assertEquals("Los correos electrónicos no coinciden.", ShadowToast.getTextOfLatestToast());
        assertNull(LoadingDialogs.dialog);
        assertFalse(form.isFinishing());

        // The form tells what sending it accepts; its back mark leaves it unsent.
        assertEquals("Al enviar el formulario aceptas la política de privacidad.",
                ((TextView) form.findViewById(R.id.txt_aceptar_politica_privacidad)).getText().toString());
        // Leaving by the back button sends nothing; the backend is not read here.
        ProgramStart.touch(form.findViewById(R.id.menuViewButton));
        assertTrue(form.isFinishing());
    }
}
