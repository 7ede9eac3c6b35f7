/*
 * Tests the temporary-password screen's presenter, which works on the session left by a login with
 * a temporary password. openForCarla performs that login from the program's start and then builds
 * and resumes the presenter with the "getLoginUser" tag. The tests press enter with the new
 * password and its confirmation, then read the recorded screen calls. The success test also waits
 * for the notice preference and proves the new password by logging in again through a second
 * recorded login view.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;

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

/**
 * The temporary password screen as its presenter runs it: the member who logged in with a
 * temporary password sets a new one (and the e-mail notices) and goes on; bad entries are refused.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangePresenterTest {

    /**
     * Used only by the second login that checks the new password is accepted.
     */
    private final ViewRecorder login = new ViewRecorder();
    private final ViewRecorder screen = new ViewRecorder();
    private PasswordChangePresenter presenter;

    @Before
    public void setUp() throws Exception {
        ViewRecorder.startBackend();
    }

    @After
    public void tearDown() {
        // presenter stays null when a test fails before openForCarla sets it.
        if (presenter != null) {
            presenter.onDestroy();
        }
        BackendServer.stop();
    }

    private static SharedPreferences prefs(String name) {
        return ClassApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** From the start: carla logs in at centre 2 with her temporary password; the screen's presenter. */
    private void openForCarla() throws Exception {
        ProgramStart.login("carla@club.test", "temporal1", false, 1);
        // The tag passed here is the one the screen hands back through onLoginUser.
        presenter = new PasswordChangePresenter(ViewRecorder.view(PasswordChangeView.class, screen), "getLoginUser");
        presenter.onResume();
    }

    @Test
    public void newPasswordIsSavedAndTheMemberGoesOn() throws Exception {
        openForCarla();
        // She ticks the e-mail notices.
        presenter.onCheckedChanged(R.id.check_notification, true);

        // Both fields match, which lets the change reach the backend.
        presenter.onButtonClick(R.id.btn_enter, "nueva2026", "nueva2026");

        assertEquals("getLoginUser", screen.waitFor("onLoginUser").args[0]);
        // The notice preference goes in a request of its own, beside the password change.
        long end = System.currentTimeMillis() + 20000;
        // Polls up to 20 s, pumping the main looper, until the separate notice request has stored
        // NEmail as true.
        while (!prefs("PreferenciaLogin").getBoolean("NEmail", false) && System.currentTimeMillis() < end) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(prefs("PreferenciaLogin").getBoolean("NEmail", false));
        LoginPresenter3 relogin = new LoginPresenter3(ViewRecorder.view(LoginView3.class, login));
        // A fresh login with the new password must reach the tutorials, which proves the backend
        // saved it.
        relogin.onButtonClick(R.id.btn_login_users, "carla@club.test", "nueva2026");
        assertEquals("getLoginUser", login.waitFor("openLoginUserTutorials").args[0]);
        relogin.onDestroy();
    }

    @Test
    public void differentConfirmationIsRefused() throws Exception {
        openForCarla();

        // The two entries differ, so the presenter shows the mismatch text and never calls
        // onLoginUser.
        presenter.onButtonClick(R.id.btn_enter, "nueva2026", "nueva2027");

        assertEquals(ClassApplication.getAppContext().getString(R.string.txt_passwor_are_not_equal),
                screen.waitFor("showError").args[0]);
        assertNull(screen.find("onLoginUser"));
    }

    @Test
    public void tooShortPasswordIsRefused() throws Exception {
        openForCarla();

        // Both entries match but are refused with txt_error_password_incorrect, a different
        // message from the mismatch case.
        presenter.onButtonClick(R.id.btn_enter, "corta", "corta");

        assertEquals(ClassApplication.getAppContext().getString(R.string.txt_error_password_incorrect),
                screen.waitFor("showError").args[0]);
    }
}
