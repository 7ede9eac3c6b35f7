/*
 * Checks the ad screen shown after login. The backend is started before each test and stopped
 * after it. adAfterLogin logs in from the start and returns the ad screen, while open builds the
 * screen directly from an ad and a route passed as the "ADS" and "TAG" extras. Closing saves the
 * ad's id and starts the next screen by route: the login route leads to the tutorials with the
 * route passed on, and an empty route leads to the main screen. An ad without a close view offers
 * only its button, which opens its link and saves nothing.
 */
package com.Zaltalin.TgApp.V2.Ads.Activity;

import android.content.Intent;
import android.view.View;

import com.Zaltalin.TgApp.AdsPreferences;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.ViewRecorder;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The ad the backend gives a member's centre, shown after the login from the start ("ADS" and
 * the login route in "TAG"); closing it records the ad and resumes the route.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsActivityTest {

    @Before
    public void setUp() throws Exception {
        ViewRecorder.startBackend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** From the start: ana logs in at centre 1; the program opens her centre's ad. */
    private static AdsActivity adAfterLogin() throws Exception {
        // The login must end on the ad screen, or this cast fails.
        return (AdsActivity) ProgramStart.login("ana@club.test", "ana2026", false);
    }

    /**
     * Builds the screen straight from an intent, skipping login, so a test can choose the ad and
     * the route.
     */
    private AdsActivity open(Ads ad, String route) {
        Intent intent = new Intent(ClassApplication.getAppContext(), AdsActivity.class);
        intent.putExtra("TAG", route);
        intent.putExtra("ADS", ad);
        // setup runs create, start and resume, so view visibility is already set when the screen
        // is returned.
        return Robolectric.buildActivity(AdsActivity.class, intent).setup().get();
    }

    @Test
    public void memberSeesTheAdAndClosingItResumesTheMemberRoute() throws Exception {
        AdsActivity screen = adAfterLogin();

        // This ad shows the close view and hides the ad button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.iv_closeView).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.btn_ads).getVisibility());

        ProgramStart.touch(screen.findViewById(R.id.iv_closeView));

        // Closing saves the id of the centre's ad, 1.
        assertEquals(1, AdsPreferences.getSavedAdId());
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.Zaltalin.TgApp.V2.Tutorials.Activity.ContainerTutorialsLoginUser", next.getComponent().getClassName());
        // The route in "TAG" is handed on unchanged.
        assertEquals("getLoginUser", next.getStringExtra("TAG"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void adOpenedWithoutRouteGoesOnToTheMainScreen() throws Exception {
        // Reuses the ad that the login delivered, read back from the ad screen's own intent, so
        // only the empty route differs from the first test.
        AdsActivity screen = open((Ads) adAfterLogin().getIntent().getSerializableExtra("ADS"), "");

        ProgramStart.touch(screen.findViewById(R.id.iv_closeView));

        assertEquals("com.Zaltalin.TgApp.V2.Main.Activity.MainActivity",
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void adThatCannotBeClosedHidesTheCloseView() throws Exception {
        // Built by hand; its link is the one the browser intent must carry.
        Ads blocking = new Ads(7, 1, "", "", null, null, "", "https://club.test/oferta", "Ver oferta", false, 0);

        // A route is given, but the close view is hidden, so no route is followed here.
        AdsActivity screen = open(blocking, "getLoginStaff");

        assertEquals(View.GONE, screen.findViewById(R.id.iv_closeView).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.btn_ads).getVisibility());
        ProgramStart.touch(screen.findViewById(R.id.btn_ads));
        Intent browser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://club.test/oferta", browser.getDataString());
        // Tapping the ad button leaves the saved id at 0, unlike the close in the first test,
        // which saved 1.
        assertEquals(0, AdsPreferences.getSavedAdId());
    }
}
