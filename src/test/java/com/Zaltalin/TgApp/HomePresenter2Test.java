/*
 * Tests the centre-picking list through its presenter against the backend, using two recorded
 * views: one for the login screen and one for the list. A member or staff login whose centre is
 * unknown leaves its accounts behind. The list presenter then loads them, the test picks one, and
 * the recorded view calls and stored preferences show where the pick led. setUp starts the backend
 * before either presenter exists, and tearDown releases both presenters before stopping it.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/**
 * The centre list as its presenter runs it: after a login with several accounts or centres the
 * person picks one, and the pick leads to the ad, the tutorials, the temporary password or the
 * chain's centre.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePresenter2Test {

    /**
     * Records the login view's calls, such as the toast that confirms the accounts were kept.
     */
    private final ViewRecorder login = new ViewRecorder();
    /**
     * Records the list view's calls: the loaded accounts and the screen each pick opens.
     */
    private final ViewRecorder list = new ViewRecorder();
    private LoginPresenter3 loginPresenter;
    private HomePresenter2 presenter;

    @Before
    public void setUp() throws Exception {
        ViewRecorder.startBackend();
        loginPresenter = new LoginPresenter3(ViewRecorder.view(LoginView3.class, login));
        presenter = new HomePresenter2(ViewRecorder.view(HomeView.class, list));
    }

    @After
    public void tearDown() {
        // The presenters are released before the backend stops, so no request of theirs is still
        // aimed at a closed server.
        loginPresenter.onDestroy();
        presenter.onDestroy();
        BackendServer.stop();
    }

    private static SharedPreferences prefs(String name) {
        return ClassApplication.getAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The member's accounts as a login keeps them for the list. The chain's app logs in at the centre
     * picked at its start; with none picked, the login keeps the accounts and says so.
     */
    @SuppressWarnings("unchecked")
    private Usuario memberAt(String user, String password, int centre) throws Exception {
        // Logs in through the login presenter first; the list presenter can only load accounts
        // that this login kept.
        loginPresenter.onButtonClick(R.id.btn_login_users, user, password);
        // The toast text must be msg_exception21 exactly, which ties the helper to that outcome of
        // the login.
        assertEquals(ClassApplication.getAppContext().getString(R.string.msg_exception21), login.waitFor("showToast").args[0]);
        // The same tag is passed to loginAsUser and comes back as an argument of the screen it
        // opens, as the temporary password test checks.
        String tag = "getLoginUser";
        presenter.loadUsers();
        List<Usuario> users = (List<Usuario>) list.waitFor("showUsers").args[0];
        // Picks the first account whose centre id matches; for example, centre 2 skips an account
        // at centre 1.
        for (Usuario u : users) {
            if (u.getIdCentro() == centre) {
                presenter.loginAsUser(u, tag);
                return u;
            }
        }
        // A centre with no account fails with the list printed, rather than logging in elsewhere.
        throw new AssertionError("no account at centre " + centre + " in " + users);
    }

    @Test
    public void memberPicksACentreAndSeesItsAd() throws Exception {
        memberAt("ana@club.test", "ana2026", 1);

        Ads ad = (Ads) list.waitFor("showAds").args[0];
        assertEquals(1, ad.getId());
        // The pick stores the account's access token and its centre id in PreferenciaLogin, which
        // later requests read.
        assertEquals("tok-ana-c1-5b2e", prefs("PreferenciaLogin").getString("accessToken", ""));
        assertEquals(1, prefs("PreferenciaLogin").getInt("idCentro", 0));
    }

    @Test
    public void centreWithoutAdGoesOnToTheMemberTutorials() throws Exception {
        memberAt("ana@club.test", "ana2026", 2);

        // Waiting for the tutorials first means any ad would already have been recorded, so the
        // null check below is meaningful.
        list.waitFor("openUserTutorials");
        assertNull(list.find("showAds"));
    }

    @Test
    public void memberWithTemporaryPasswordMustReplaceIt() throws Exception {
        memberAt("carla@club.test", "temporal1", 2);

        assertEquals("getLoginUser", list.waitFor("openChangeTemporaryPassword").args[0]);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void staffPicksACentreAndGoesToTheStaffTutorials() throws Exception {
        loginPresenter.onButtonClick(R.id.btn_login_staff, "laura", "4321");
        // With no centre of the chain picked, the login keeps the staff accounts and refuses.
        login.waitFor("showWrongCredentialsError");
        // The staff tag plays the same role as the member tag in memberAt.
        String tag = "getLoginStaff";
        presenter.loadStaff();
        List<LoginStaff> staff = (List<LoginStaff>) list.waitFor("showStaff").args[0];
        assertEquals(2, staff.size());

        // The second of the two staff accounts is picked, and its token must be the one stored
        // under TOKEN in LOGIN_STAFF.
        presenter.loginAsStaff(staff.get(1), tag);

        list.waitFor("openStaffTutorials");
        assertEquals(staff.get(1).getToken(), prefs("LOGIN_STAFF").getString("TOKEN", ""));
    }

    @SuppressWarnings("unchecked")
    @Test
    public void chainCentreIsPickedFromTheChainList() throws Exception {
        // No login comes first here: the chain's centre list loads on its own.
        presenter.loadCenters();
        List<InfoCenter> centres = (List<InfoCenter>) list.waitFor("showCenters").args[0];
        assertEquals(2, centres.size());

        // The second argument comes back unchanged as the argument of openMainScreen.
        presenter.loginAtCenter(centres.get(0), "premiun");

        assertEquals("premiun", list.waitFor("openMainScreen").args[0]);
        // The stored idArrayCentros is the id from the picked centre's getObjDatosCentro, not the
        // InfoCenter object itself.
        assertEquals(centres.get(0).getObjDatosCentro().getId(), prefs("DatosCentro").getInt("idArrayCentros", 0));
    }
}
