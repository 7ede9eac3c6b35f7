/*
 * Robolectric tests that run the app from its launcher through the ProgramStart helpers, as a
 * member and as staff. They check where each path ends: the activity, the fragment in
 * content_frame, the latest toast, saved preferences or backend data. The backend is stopped after
 * every test.
 */
package com.Zaltalin.TgApp;

import android.support.v4.app.Fragment;

import android.widget.EditText;
import android.widget.TextView;

import com.Zaltalin.TgApp.V2.ChangeTemporaryPassword.Activity.ChangeTemporaryPasswordActivity;
import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Login.Activity.ViewCenterActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Screen.Activity.SplashScreen;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment.HomeFragment;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.fragment.StaffCalendarTaskFragment;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The program from its start, as a member and as staff. */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    /**
     * Runs after each test, failing ones included, so no test starts with the backend left
     * running.
     */
    @After
    public void stopBackend() {
        stubs.backend.BackendServer.stop();
    }

    /**
     * The fragment the main screen currently shows.
     */
    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void memberLogsInAndTheNextStartRestoresHisSession() throws Exception {
        assertTrue(ProgramStart.launch() instanceof ViewCenterActivity);
        MainActivity main = ProgramStart.memberHome();
        assertTrue(content(main) instanceof HomeFragment);

        // The chain's app opens a saved session on the club home, with no centre list first.
        MainActivity again = (MainActivity) ProgramStart.launch();
        assertTrue(content(again) instanceof com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio_Fragment);
    }

    @Test
    public void partnerAppStartsTheAppWithALinkThatLogsTheMemberIn() throws Exception {
        // The backend is started here because launch, which would start it, isn't used.
        HealthHost.startBackend();
        android.content.Intent link = new android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), SplashScreen.class)
                .setData(android.net.Uri.parse("partnerapp://login?authentication_token=ext-ana-7f3a&api_key=partner-key-1"));
        // The splash is built directly with the link as its data, and settle follows the screens
        // it leads to.
        android.app.Activity centres = ProgramStart.settle(org.robolectric.Robolectric.buildActivity(SplashScreen.class, link).setup().get());
        assertTrue(centres instanceof ViewCenterActivity);
        // After the centre is picked, two screens are closed before the main screen.
        MainActivity main = (MainActivity) ProgramStart.close(ProgramStart.close(ProgramStart.pickCentre(centres, 0)));
        assertTrue(content(main) instanceof HomeFragment);
        // The default "" makes a missing name fail the comparison instead of returning null.
        assertEquals("Ana", main.getSharedPreferences("InfoUsuario", android.content.Context.MODE_PRIVATE).getString("nombre", ""));
    }

    @Test
    public void staffLogsInToHisTaskCalendar() throws Exception {
        assertTrue(content(ProgramStart.staffHome()) instanceof StaffCalendarTaskFragment);
    }

    @Test
    public void leavingTheSplashWithinItsWaitOpensNothing() throws Exception {
        // The backend is started here because launch isn't used in this test.
        HealthHost.startBackend();
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        org.robolectric.android.controller.ActivityController<SplashScreen> splash = org.robolectric.Robolectric
                .buildActivity(SplashScreen.class, app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())).setup();
        splash.get().onBackPressed();
        // The splash is taken all the way to destroyed before its wait ends.
        splash.pause().stop().destroy();
        // 3 s of real time, longer than the splash's 2 s timer, so the timer thread has had its
        // chance to run.
        Thread.sleep(3000);
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        // Neither the splash nor the application may have started any screen.
        assertEquals(null, org.robolectric.Shadows.shadowOf(splash.get()).getNextStartedActivity());
        assertEquals(null, org.robolectric.Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void temporaryPasswordIsReplacedBeforeTheAppOpens() throws Exception {
        // Logs in at the centre in the second row.
        android.app.Activity change = ProgramStart.login("carla@club.test", "temporal1", false, 1);
        assertTrue(change instanceof ChangeTemporaryPasswordActivity);
        assertFalse(((android.widget.CheckBox) change.findViewById(R.id.check_notification)).isChecked());
        ((EditText) change.findViewById(R.id.ed_password)).setText("carla2027");
        ((EditText) change.findViewById(R.id.ed_repeaat_password)).setText("carla2027");
        ProgramStart.touch(change.findViewById(R.id.btn_enter));
        assertFalse(ProgramStart.settle(change) instanceof ChangeTemporaryPasswordActivity);
        // The notices she left unticked stay off.
        for (com.google.gson.JsonElement m : stubs.backend.BackendServer.data().getAsJsonArray("members")) {
            if ("carla@club.test".equals(m.getAsJsonObject().get("user").getAsString())) {
                assertFalse(m.getAsJsonObject().get("NEmail").getAsBoolean());
            }
        }
    }

    @Test
    public void passwordResetReplacesTheOldPassword() throws Exception {
        // Only the e-mail is typed; the reset link needs no password.
        android.app.Activity login = ProgramStart.loginScreen(0);
        ((EditText) login.findViewById(R.id.et_email)).setText("bruno@club.test");
        TextView link = (TextView) login.findViewById(R.id.txt_forgetPassword);
        assertTrue(link.isShown());
        assertEquals("¿Has olvidado tu contraseña?", link.getText().toString());
        ProgramStart.touch(link);
        ProgramStart.settle(login);
        assertEquals("Te hemos enviado una contraseña temporal por correo electrónico.", ShadowToast.getTextOfLatestToast());
        // The old password no longer works, so the login stays on LoginTg.
        assertTrue(ProgramStart.login("bruno@club.test", "bruno2026", false) instanceof LoginTg);
    }

    @Test
    public void wrongPasswordStaysOnTheLoginScreen() throws Exception {
        android.app.Activity login = ProgramStart.login("ana@club.test", "wrong", false);
        assertTrue(login instanceof LoginTg);
        assertEquals("Usuario o contraseña incorrectos, o sin acceso a este centro.", ShadowToast.getTextOfLatestToast());
        // An empty field is named before anything is sent.
        ((EditText) login.findViewById(R.id.et_password)).setText("");
        // The e-mail is still filled here, so only the password is missing.
        ProgramStart.touch(login.findViewById(R.id.btn_login_users));
        assertEquals("Escribe tu contraseña.", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_email)).setText("");
        ProgramStart.touch(login.findViewById(R.id.btn_login_users));
        // With both fields empty, the user message is the one expected.
        assertEquals("Escribe tu usuario.", ShadowToast.getTextOfLatestToast());
    }
}
