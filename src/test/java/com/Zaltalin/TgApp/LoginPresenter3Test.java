/*
 * Tests each login-screen button through its presenter: member and staff login, the
 * forgotten-password link, and the error each refusal produces. onButtonClick takes the button id
 * plus the two field texts; the reset link reads only the first. A test may pick a club centre
 * first with ProgramStart.clubHome, may stop the backend to get no answer, and then waits on the
 * recorded view call. Preferences written or left empty show whether a session was stored.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The login screen's buttons as its presenter runs them: member login,
 * staff login, password reset, and the refusals the screen reports.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenter3Test {

    private final ViewRecorder recorder = new ViewRecorder();
    private LoginPresenter3 presenter;

    @Before
    public void setUp() throws Exception {
        ViewRecorder.startBackend();
        presenter = new LoginPresenter3(ViewRecorder.view(LoginView3.class, recorder));
        // onResume runs in setUp so every test clicks on a presenter in its resumed state.
        presenter.onResume();
    }

    @After
    public void tearDown() {
        presenter.onDestroy();
        BackendServer.stop();
    }

    private static SharedPreferences prefs(String name) {
        return ClassApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void memberLogsInAtTheCentrePickedBeforehand() throws Exception {
        ProgramStart.clubHome(1);
        presenter.onButtonClick(R.id.btn_login_users, "ana@club.test", "Ana2026");

        assertEquals("getLoginUser", recorder.waitFor("openLoginUserTutorials").args[0]);
        // showSyncDialog shows a request was made, and no openCenterSelection shows the picked
        // centre was used directly.
        assertTrue(recorder.names().contains("showSyncDialog"));
        assertFalse(recorder.names().contains("openCenterSelection"));
        assertEquals("tok-ana-c2-9d41", prefs("PreferenciaLogin").getString("accessToken", ""));
    }

    @Test
    public void memberOfAnotherCentreThanThePickedOneIsRefused() throws Exception {
        ProgramStart.clubHome(0);
        presenter.onButtonClick(R.id.btn_login_users, "carla@club.test", "temporal1");

        assertEquals("Tu usuario no tiene acceso a este centro.", recorder.waitFor("showToast").args[0]);
        // After the refusal no access token is stored.
        assertEquals("", prefs("PreferenciaLogin").getString("accessToken", ""));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        presenter.onButtonClick(R.id.btn_login_users, "ana@club.test", "wrong");

        recorder.waitFor("showWrongCredentialsError");
        // The refused login leaves DatosUsuario empty.
        assertEquals("", prefs("DatosUsuario").getString("ListDatosUsuario", ""));
    }

    @Test
    public void loginThatGetsNoAnswerFromTheServerIsReported() throws Exception {
        // The backend is stopped before the click, so the request gets no answer at all.
        BackendServer.stop();
        presenter.onButtonClick(R.id.btn_login_users, "ana@club.test", "Ana2026");

        recorder.waitFor("showGenericLoginError");
        // The sync dialog is dismissed even on the failure path.
        assertTrue(recorder.names().contains("dismissSyncDialog"));
    }

    @Test
    public void memberWhoLeftEveryCentreIsToldSo() throws Exception {
        presenter.onButtonClick(R.id.btn_login_users, "dario@club.test", "dario2026");

        recorder.waitFor("showUserDownError");
    }

    @Test
    public void emptyFieldsAreReportedWithoutARequest() throws Exception {
        // Each click leaves one field empty: the first the user, the second the password.
        presenter.onButtonClick(R.id.btn_login_users, "", "ana2026");
        presenter.onButtonClick(R.id.btn_login_staff, "laura", "");

        assertEquals("showMissingUserError", recorder.find("showMissingUserError").name);
        assertEquals("showMissingPasswordError", recorder.find("showMissingPasswordError").name);
        // No sync dialog means neither empty-field case started a request.
        assertFalse(recorder.names().contains("showSyncDialog"));
    }

    @Test
    public void staffLogsInAtTheCentrePickedBeforehand() throws Exception {
        ProgramStart.clubHome(1);
        presenter.onButtonClick(R.id.btn_login_staff, "laura", "4321");

        assertEquals("getLoginStaff", recorder.waitFor("openStaffTutorials").args[0]);
        // No openCenterSelectionByTag shows the staff login used the centre picked beforehand.
        assertFalse(recorder.names().contains("openCenterSelectionByTag"));
        assertEquals("stf-laura-c2-41c2", prefs("LOGIN_STAFF").getString("TOKEN", ""));
    }

    @Test
    public void staffWithWrongPinIsRefused() throws Exception {
        presenter.onButtonClick(R.id.btn_login_staff, "laura", "1111");

        recorder.waitFor("showWrongCredentialsError");
    }

    @Test
    public void passwordResetIsConfirmedForAKnownMember() throws Exception {
        // For the reset link the first text is the e-mail address and the password text is
        // ignored.
        presenter.onButtonClick(R.id.txt_forgetPassword, "bruno@club.test", "");

        recorder.waitFor("showTemporaryPasswordSent");
    }

    @Test
    public void passwordResetForAnUnknownAddressIsReported() throws Exception {
        presenter.onButtonClick(R.id.txt_forgetPassword, "nadie@club.test", "");

        recorder.waitFor("showEmailNotFoundError");
    }
}
