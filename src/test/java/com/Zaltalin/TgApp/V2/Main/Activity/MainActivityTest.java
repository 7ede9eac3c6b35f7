/*
 * Robolectric tests that start from a signed-in member or staff home built by ProgramStart. They
 * drive drawers, tiles, settings rows and broadcasts, then check the front activity, the fragment
 * shown, started intents, notifications and the backend's stored data. Replies arrive off the main
 * thread, so several tests loop up to 250 rounds: each round idles the main looper and sleeps 20
 * ms, about five seconds in all. After each test the backend is stopped and the static
 * ParsePushBroadcastReceiver.pushType is put back to 0, so no test inherits that state from
 * another.
 */
package com.Zaltalin.TgApp.V2.Main.Activity;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.NavigationView;
import android.view.Menu;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.Parse.ParsePushBroadcastReceiver;
import com.Zaltalin.TgApp.SaludFragment;
import com.Zaltalin.TgApp.Custom.MenuTgCustom.Conocenos_Fragment;
import com.Zaltalin.TgApp.V2.Staff.checkingV2.fragment.StaffCheckingFragmentV2;
import com.proyecto.mygofit.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The member's home and the club drawer, the staff drawer, the device registered for push and the profile, a partner app, a push that opens it, and the logout. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void stopBackend() {
        stubs.backend.BackendServer.stop();
        // pushType is a static field, so without this reset it would keep its value for the next
        // test in the same JVM.
        ParsePushBroadcastReceiver.pushType = 0;
    }

    /** A member's sections are the home's tiles; the up mark opens the club drawer, and no control opens the member drawer. */
    @Test
    public void memberReachesHisSectionsFromTheHomeAndTheClubDrawer() throws Exception {
        // The tile opens its section in another activity. settle returns the activity in front
        // after the work settles, and that activity's frameLayout must hold SaludFragment.
        MainActivity main = ProgramStart.memberHome();
        ProgramStart.tap(main, "Mi salud");
        Activity section = ProgramStart.settle(main);
        assertTrue(((android.support.v7.app.AppCompatActivity) section).getSupportFragmentManager()
                .findFragmentById(R.id.frameLayout) instanceof SaludFragment);

        // The club drawer (nav_view_left) is the one the up mark opens, and its "know us" entry
        // must show Conocenos_Fragment.
        assertTrue(ProgramStart.open(main, R.id.nav_view_left, R.id.nav_know_us) instanceof Conocenos_Fragment);
        // Opening the member drawer is expected to fail inside ProgramStart.open with this exact
        // AssertionError. If open returns instead, the IllegalStateException is not an
        // AssertionError, so it escapes the catch and fails the test.
        try {
            ProgramStart.open(main, R.id.nav_view, R.id.nav_health);
            throw new IllegalStateException("the member drawer opened");
        } catch (AssertionError expected) {
            assertEquals("no control shows that opens nav_view", expected.getMessage());
        }
    }

    @Test
    public void staffDrawerHoldsTheStaffSectionsAndOpensThem() throws Exception {
        // For staff, the member's health entry must be absent from the nav_view menu or hidden,
        // while the check-in entry opens StaffCheckingFragmentV2.
        MainActivity main = ProgramStart.staffHome();
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        assertTrue(menu.findItem(R.id.nav_health) == null || !menu.findItem(R.id.nav_health).isVisible());
        assertTrue(ProgramStart.open(main, R.id.nav_view, R.id.nav_checkin) instanceof StaffCheckingFragmentV2);
    }

    /** The devices the backend holds for the membership the member is signed in with. */
    private static com.google.gson.JsonArray devices(int centre) {
        // Walks the backend's members to "1001", then that member's memberships to the one whose
        // idCentro equals centre. It returns null while no such membership exists, for example
        // while login preferences are not yet written and centre reads 0.
        for (com.google.gson.JsonElement m : stubs.backend.BackendServer.data().getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("idSocio").getAsString().equals("1001")) {
                for (com.google.gson.JsonElement c : m.getAsJsonObject().getAsJsonArray("memberships")) {
                    if (c.getAsJsonObject().get("idCentro").getAsInt() == centre) {
                        return c.getAsJsonObject().getAsJsonArray("devices");
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void deviceIsRegisteredForPushAndTheProfileLoaded() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        android.content.SharedPreferences login = main.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE);
        com.google.gson.JsonArray devices = null;
        // Keeps polling until the backend holds the devices list and the profile reply has stored
        // a QR code. If time runs out with devices still null, the size check below throws and
        // fails the test.
        for (int i = 0; i < 250 && (devices == null || login.getString("qr_code", "").isEmpty()); i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
            devices = devices(login.getInt("idCentro", 0));
        }
        // The token saved on the device must be non-empty and must be the single device the
        // backend stored for this membership, so a duplicate registration fails the size check.
        String device = main.getSharedPreferences("DeviceToken", Context.MODE_PRIVATE).getString("ValorDeviceToken", "");
        assertFalse(device.isEmpty());
        assertEquals(1, devices.size());
        assertEquals(device, devices.get(0).getAsJsonObject().get("token").getAsString());
        assertEquals("QR-1001", login.getString("qr_code", ""));
    }

    @Test
    public void partnerAppOfTheHomeOpensSignedIn() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        // The partner app is launched only after a reply, so the test polls for the next started
        // activity.
        ProgramStart.tap(main, "Partner app");
        Intent opened = null;
        for (int i = 0; i < 250 && opened == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
            opened = shadowOf(main).getNextStartedActivity();
        }
        // The VIEW intent must carry the partner scheme and api_key. Its authentication_token must
        // equal the token the backend keeps for member 1001 under that same key.
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("partnerapp", opened.getData().getScheme());
        assertEquals("partner-key-1", opened.getData().getQueryParameter("api_key"));
        String token = null;
        for (com.google.gson.JsonElement m : stubs.backend.BackendServer.data().getAsJsonArray("members")) {
            if (m.getAsJsonObject().get("idSocio").getAsString().equals("1001")) {
                token = m.getAsJsonObject().getAsJsonObject("externalTokens").get("partner-key-1").getAsString();
            }
        }
        assertEquals(token, opened.getData().getQueryParameter("authentication_token"));
    }

    @Test
    public void clubPlusEntryOfACentreThatOffersItOpensItSignedIn() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        // The same launch check runs for the club drawer's plus entry, whose intent must use the
        // clubplus scheme and its own api_key.
        ProgramStart.open(main, R.id.nav_view_left, R.id.nav_gofitplus);
        Intent opened = null;
        for (int i = 0; i < 250 && opened == null; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
            opened = shadowOf(main).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("clubplus", opened.getData().getScheme());
        assertEquals("plus-key-2", opened.getData().getQueryParameter("api_key"));
    }

    @Test
    public void pushAlertIsNotifiedAndOpensTheMainScreen() throws Exception {
        ProgramStart.memberHome();
        Context app = RuntimeEnvironment.getApplication();
        // The broadcast uses Parse's receive action and is limited to the app's package. Its
        // com.parse.Data is JSON whose "alert" and "data" values are themselves JSON strings,
        // which is why the quotes are escaped twice. Idling the looper lets the receiver run
        // before the notification is read.
        app.sendBroadcast(new Intent("com.parse.push.intent.RECEIVE").setPackage(app.getPackageName())
                .putExtra("com.parse.Data", "{\"alert\":\"{\\\"body\\\":\\\"Clase cancelada\\\"}\",\"data\":\"{\\\"tipo\\\":\\\"1\\\"}\"}"));
        shadowOf(android.os.Looper.getMainLooper()).idle();

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification with id 1 must show the alert's body. Its content intent must open
        // MainActivity with PUSH_TYPE 1, the same number as the payload's "tipo".
        android.app.Notification shown = shadowOf(notifications).getNotification(1);
        assertEquals("Clase cancelada", shadowOf(shown).getContentText().toString());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("PUSH_TYPE", 0));
    }

    @Test
    public void logoutGoesBackToTheLoginAndForgetsTheSession() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        // settingsRow touches that row of the settings tab and returns the activity in front
        // afterwards.
        Activity after = ProgramStart.settingsRow(main, 6); // "SALIR", the settings tab's last row
        assertFalse(after instanceof MainActivity);
        // Launching the app afresh and landing on the centre picker shows the session itself was
        // forgotten, not just that the home was left.
        assertTrue(ProgramStart.launch() instanceof com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity);
    }

    /**
     * The member drawer's exit sends the logout; the member leaves the app before the reply, which still logs him out.
     * No member control opens that drawer: its entry runs as in ProgramStart.unstarted, without waiting for the reply.
     */
    @Test
    public void drawerLogoutCompletesAfterTheAppIsLeft() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_log_out, 0);
        main.getSupportFragmentManager().executePendingTransactions(); // the exit screen shows and sends the logout
        // Pausing and stopping before the reply models leaving the app. settle then lets the reply
        // run, and the logout must still take the app back to the centre picker.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        assertTrue(ProgramStart.settle(main) instanceof com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity);
        assertTrue(ProgramStart.launch() instanceof com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity);
    }
}
