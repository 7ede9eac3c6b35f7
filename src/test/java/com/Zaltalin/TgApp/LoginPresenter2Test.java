/*
 * Tests how the start screen's presenter routes by stored session, driven through handleUri with a
 * recorded view and the backend. Each test first sets the preferences, either by a full login from
 * the program's start or by writing a session by hand. It then calls handleUri once and waits for
 * the view call that names the route. Assertions on recorded call names and on cleared preferences
 * show what was shown or dropped along the way.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

/**
 * Rules of the start screen as its presenter runs them: the stored session decides
 * the route, a partner app's link with an unknown token logs nobody in, and the centre's ad comes before the menu.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginPresenter2Test {

    private final ViewRecorder recorder = new ViewRecorder();
    private LoginPresenter2 presenter;

    @Before
    public void setUp() throws Exception {
        ViewRecorder.startBackend();
        // The view is a recorder, so each route appears as the name of the view method the
        // presenter called.
        presenter = new LoginPresenter2(ViewRecorder.view(LoginView.class, recorder));
    }

    @After
    public void tearDown() {
        // release comes before stopping the backend so the presenter holds nothing pointed at the
        // stopped server.
        presenter.release();
        BackendServer.stop();
    }

    private static SharedPreferences prefs(String name) {
        return ClassApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void storedMemberSessionIsRestoredAndTheCentreAdShown() throws Exception {
        // ana logged in from the start at centre 1 and left the app on the centre's ad
        ProgramStart.login("ana@club.test", "ana2026", false);

        // A null link means a plain start, so only the stored session decides the route.
        presenter.handleUri(null);

        Ads ad = (Ads) recorder.waitFor("openAds").args[0];
        assertEquals(1, ad.getId());
        // isStaffLogin being the first recorded call shows the presenter asks about staff before
        // it restores the member session.
        assertEquals("isStaffLogin", recorder.names().get(0));
    }

    @Test
    public void anAdAlreadyClosedIsNotShownAgain() throws Exception {
        // ana logged in from the start and closed the centre's ad
        ProgramStart.memberHome();

        presenter.handleUri(null);

        recorder.waitFor("openMainWithSocio");
        assertNull(recorder.find("openAds"));
    }

    @Test
    public void memberWithTemporaryPasswordIsSentToReplaceIt() throws Exception {
        // carla logged in from the start at centre 2 and left the app before replacing her password
        ProgramStart.login("carla@club.test", "temporal1", false, 1);

        presenter.handleUri(null);

        recorder.waitFor("openChangePassword");
        assertNull(recorder.find("openAds"));
    }

    @Test
    public void refusedSessionIsDroppedAndGoesToLogin() throws Exception {
        // a stored session the club no longer accepts (the stand-in keeps no expiry)
        prefs("PreferenciaLogin").edit().putString("accessToken", "tok-nobody").putInt("idCentro", 1).commit();

        // The token is one the backend does not know, so restoring the session is refused.
        presenter.handleUri(null);

        recorder.waitFor("openLoginAfterDelay");
        // After the refusal the token is reset to the empty string rather than kept for a retry.
        assertEquals("", prefs("PreferenciaLogin").getString("accessToken", ""));
    }

    @Test
    public void firstStartWithoutSessionOpensLogin() throws Exception {
        presenter.handleUri(null);

        recorder.waitFor("openLoginOrViewCenter");
        // With no stored session the presenter never asks whether it is a staff login.
        assertFalse(recorder.names().contains("isStaffLogin"));
    }

    @Test
    public void partnerAppLinkWithAnUnknownTokenClosesTheStart() throws Exception {
        // The link carries a token the backend does not recognise, sent under the
        // authentication_token parameter with an api_key.
        Uri link = new Uri.Builder().scheme("partnerapp").authority("login")
                .appendQueryParameter("authentication_token", "ext-forged")
                .appendQueryParameter("api_key", "partner-key-1").build();

        presenter.handleUri(link);

        recorder.waitFor("closeScreen");
        // Nothing is written to DatosUsuario, so no user data was saved from the refused link.
        assertEquals("", prefs("DatosUsuario").getString("ListDatosUsuario", ""));
    }
}
