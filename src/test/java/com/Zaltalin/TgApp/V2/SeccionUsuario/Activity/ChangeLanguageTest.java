package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;

import com.Zaltalin.TgApp.ProgramStart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J2.9: from the settings tab the member opens the language screen and picks another language. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageTest {


    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** A session the club refuses (the stand-in keeps no expiry): what the login once stored for ana at centre 1. */
    private static void staleLogin(String token) throws Exception {
        BackendServer.start();
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 1).putString("idSocio", "1001").commit();
    }

    /** The settings tab starts the screen with a plain intent, for a result. */
    private static ActivityController<ChangeLanguageActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeLanguageActivity.class);
        return Robolectric.buildActivity(ChangeLanguageActivity.class, intent).setup();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity activity) throws InterruptedException {
        RecyclerView rv = activity.findViewById(R.id.rv_languages);
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        return rv;
    }

    @Test
    public void memberSwitchesToEnglish() throws Exception {
        ChangeLanguageActivity activity = (ChangeLanguageActivity) ProgramStart.settingsRow(ProgramStart.memberHome(), 0);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        RecyclerView rv = list(activity);
        assertEquals(3, rv.getAdapter().getItemCount());

        rv.findViewHolderForAdapterPosition(1).itemView.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(activity::isFinishing);

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("en", prefs.getString("idioma", ""));
    }

    @Test
    public void choosingTheCurrentLanguageChangesNothing() throws Exception {
        // ana's language is Spanish: the login keeps it
        ChangeLanguageActivity activity = (ChangeLanguageActivity) ProgramStart.settingsRow(ProgramStart.memberHome(), 0);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        RecyclerView rv = list(activity);
        Dialog before = ShadowDialog.getLatestDialog();

        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertSame(before, ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("es", prefs.getString("idioma", ""));
    }

    @Test
    public void refusedSessionShowsTheError() throws Exception {
        staleLogin("tok-unknown");
        ChangeLanguageActivity activity = open().get();
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.msg_exception1_login), ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.rv_languages)).getAdapter());
    }
}
