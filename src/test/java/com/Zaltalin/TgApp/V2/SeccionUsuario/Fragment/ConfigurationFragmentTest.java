/*
 * Drives the member's settings tab from the program's start under Robolectric, with the backend
 * stub running, and checks each row's effect both on screen and in the stub's data. Each test
 * reaches the home screen through ProgramStart and touches a row by its index. It then either
 * polls until the row's effect appears or reads the stub's data directly. The @After hook stops
 * the stub after every test.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.Privacidad;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings tab's rows from the program's start: the data download, the privacy text, leaving the account. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationFragmentTest {

    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void memberAsksForHerDataAndItIsMailedToHer() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        ProgramStart.settingsRow(main, 2);
        JsonArray outbox = BackendServer.data().getAsJsonArray("outbox");
        // Polls up to 250 times until a dialog appears, idling the main looper and sleeping 20 ms
        // on each pass, about 5 s in all. The outbox is re-read on every pass, so the size check
        // sees it as of the last pass.
        for (int i = 0; i < 250 && ShadowDialog.getLatestDialog() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            outbox = BackendServer.data().getAsJsonArray("outbox");
        }
        assertEquals(1, outbox.size());
        assertEquals("ana@club.test", outbox.get(0).getAsJsonObject().get("to").getAsString());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(main.getString(R.string.txt_modal_download_my_data_with_email),
                ((TextView) notice.findViewById(R.id.tv_question)).getText().toString());
    }

    @Test
    public void memberReadsThePrivacyTermsAndLeavesHerAccount() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        // settingsRow returns the activity the row led to, so row 3 must have opened the privacy
        // screen, with its text filled.
        Activity privacy = ProgramStart.settingsRow(main, 3);
        assertTrue(privacy instanceof Privacidad);
        assertFalse(((TextView) privacy.findViewById(R.id.tv_privacy)).getText().toString().isEmpty());

        // The token is read before the leave row is touched, so the check below compares against
        // the session just left. No membership of any member in the stub may still hold that
        // token.
        String token = main.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("accessToken", "");
        assertTrue(ProgramStart.settingsRow(main, 6) instanceof ViewCenterActivity);
        for (JsonElement m : BackendServer.data().getAsJsonArray("members")) {
            for (JsonElement c : m.getAsJsonObject().getAsJsonArray("memberships")) {
                assertFalse(token.equals(c.getAsJsonObject().get("accessToken").getAsString()));
            }
        }
    }
}
