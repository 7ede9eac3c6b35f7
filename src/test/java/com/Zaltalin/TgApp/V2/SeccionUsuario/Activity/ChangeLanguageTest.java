/*
 * Covers the language screen opened from the settings tab. choose taps a language, confirms the
 * dialog and passes the screen's result back to the main screen, which builds a new main activity
 * that the test catches through a lifecycle callback. shown and card read texts from the rebuilt
 * screen to check the new language. Other tests tap the current language, which closes with no
 * dialog and no change, and open the screen over a refused session, which shows the login error
 * and no list.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import androidx.test.runner.lifecycle.ActivityLifecycleCallback;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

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

/** From the settings tab the member opens the language screen and picks another language. */
@RunWith(RobolectricTestRunner.class)
public class ChangeLanguageTest {


    @After
    public void tearDown() {
        // Runs after each test, including those started through staleLogin.
        BackendServer.stop();
    }

    /** A session the club refuses (the stand-in keeps no expiry): what the login once stored for ana at centre 1. */
    private static void staleLogin(String token) throws Exception {
        // Started here because this path skips memberHome and opens the screen straight away.
        BackendServer.start();
        // commit writes the session keys synchronously, before the screen reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 1).putString("idSocio", "1001").commit();
    }

    /** The settings tab starts the screen with a plain intent, for a result. */
    private static ActivityController<ChangeLanguageActivity> open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChangeLanguageActivity.class);
        // setup runs the activity through create, start and resume.
        return Robolectric.buildActivity(ChangeLanguageActivity.class, intent).setup();
    }

    /**
     * Polls up to 200 times, 25 ms apart, running the main looper each time. It does not fail on
     * timeout; the caller's assertion does. The final idle runs any work posted by the step that
     * made the condition true.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView list(Activity activity) throws InterruptedException {
        RecyclerView rv = activity.findViewById(R.id.rv_languages);
        // Waits until rows are laid out, not only for the adapter, because callers tap a child
        // row.
        waitFor(() -> rv.getAdapter() != null && rv.getChildCount() > 0);
        return rv;
    }

    /**
     * Picks the language at this position of the list and confirms; hands the answer to the
     * settings tab, which rebuilds the main screen: returns the rebuilt one.
     */
    private static MainActivity choose(MainActivity main, int position) throws Exception {
        // Settings row 0 is the language row.
        ChangeLanguageActivity activity = (ChangeLanguageActivity) ProgramStart.settingsRow(main, 0);
        RecyclerView rv = list(activity);
        assertEquals(2, rv.getAdapter().getItemCount());
        ProgramStart.touch(ContentTestSupport.row(rv, position));
        // Tapping another language raises a confirmation dialog, which is the latest one shown.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ProgramStart.touch(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming finishes the screen asynchronously, so its result is read only once it is
        // finishing.
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        // A one-slot array lets the lambda store the activity it sees.
        Activity[] rebuilt = new Activity[1];
        // the registry holds its callbacks weakly: this one is kept here until the rebuilt screen is seen
        ActivityLifecycleCallback created = (a, stage) -> {
            if (stage == Stage.CREATED) rebuilt[0] = a;
        };
        ActivityLifecycleMonitorRegistry.getInstance().addLifecycleCallback(created);
        // Hands the finished screen's intent and result code to the main screen as its returned
        // result, which starts the rebuilt main activity.
        shadowOf(main).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(), null);
        waitFor(() -> rebuilt[0] != null);
        // Removed once seen, so the callback catches only this rebuild.
        ActivityLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(created);
        return (MainActivity) ProgramStart.settle(rebuilt[0]);
    }

    /**
     * Returns the settings row title and the drawer's home item as "row / drawer", for example
     * "LANGUAGE / HOME".
     */
    private static String shown(MainActivity main) {
        String row = ((TextView) main.findViewById(R.id.tv_title_configuration)).getText().toString();
        String drawer = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_home).getTitle().toString();
        return row + " / " + drawer;
    }

    /** Taps the home tab: the member's card drawn on its page (name, centre, health score title). */
    private static String card(MainActivity main) throws Exception {
        ProgramStart.tab(main, 0);
        View page = main.findViewById(R.id.pager);
        TextView name = page.findViewById(R.id.tv_userName);
        Rect drawn = new Rect();
        // The name must be drawn with a non-empty visible rectangle, not merely present in the
        // view tree.
        assertTrue(name.getGlobalVisibleRect(drawn) && drawn.width() > 0 && drawn.height() > 0);
        return name.getText() + " / " + ((TextView) page.findViewById(R.id.tv_centerName)).getText()
                + " / " + ((TextView) page.findViewById(R.id.tv_health_score_label)).getText();
    }

    @Test
    public void memberSwitchesToEnglishAndBack() throws Exception {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        // Position 1 is English, and the choice is saved under idioma as "en".
        MainActivity english = choose(ProgramStart.memberHome(), 1);
        assertEquals("en", prefs.getString("idioma", ""));
        // The rebuilt main screen shows its settings rows and its drawer in English.
        assertEquals("LANGUAGE / HOME", shown(english));
        // The member's name and centre stay the same; only the health score label follows the
        // language.
        assertEquals("ANA GARCÍA LÓPEZ / CENTRO NORTE / Health score", card(english));

        // Switched back from the rebuilt English screen, which shows that choose works from any
        // main activity.
        MainActivity spanish = choose(english, 0);
        assertEquals("es", prefs.getString("idioma", ""));
        assertEquals("IDIOMA / INICIO", shown(spanish));
        assertEquals("ANA GARCÍA LÓPEZ / CENTRO NORTE / Índice de salud", card(spanish));
    }

    @Test
    public void choosingTheCurrentLanguageChangesNothing() throws Exception {
        // ana's language is Spanish: the login keeps it
        ChangeLanguageActivity activity = (ChangeLanguageActivity) ProgramStart.settingsRow(ProgramStart.memberHome(), 0);
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        RecyclerView rv = list(activity);
        // Captures whatever dialog was already shown, so a new one would differ from it.
        Dialog before = ShadowDialog.getLatestDialog();

        ProgramStart.touch(ContentTestSupport.row(rv, 0));

        // No confirmation dialog appeared: the latest one is still the earlier one.
        assertSame(before, ShadowDialog.getLatestDialog());
        assertTrue(activity.isFinishing());
        // The screen closes with RESULT_CANCELED, and the stored language stays "es".
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
        assertEquals("es", prefs.getString("idioma", ""));
    }

    @Test
    public void refusedSessionShowsTheError() throws Exception {
        staleLogin("tok-unknown");
        ChangeLanguageActivity activity = open().get();
        // The refused session is reported with a toast, which is awaited before its text is read.
        waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(activity.getString(R.string.msg_exception1_login), ShadowToast.getTextOfLatestToast());
        // No adapter is set when the session is refused.
        assertEquals(null, ((RecyclerView) activity.findViewById(R.id.rv_languages)).getAdapter());
    }
}
