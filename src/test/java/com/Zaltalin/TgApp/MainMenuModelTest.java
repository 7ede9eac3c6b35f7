/*
 * Tests the home tab's model directly, with a listener that records each callback name and keeps
 * the menu and weight it is given. setUp starts the backend, each test builds its session in
 * preferences and only then calls startModel, and the model reports back through the listener.
 * waitFor pumps the main looper until a named event appears, and the assertions then read the
 * recorded events and payloads.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.os.Looper;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.LastWeight;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Rules of the home tab's model: the dashboard's shortcuts and a refused terms acceptance, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainMenuModelTest {

    /** The home tab's presenter as the model sees it: each event recorded. */
    static class RecordingListener implements MainView2.MainViewListener {
        /**
         * Event names in arrival order, so a test can check which callback came first.
         */
        final List<String> events = new ArrayList<>();
        /**
         * The main menu items from the last onMenuLoaded call; it stays null until that call
         * arrives.
         */
        ArrayList<MenuV2> menu;
        /**
         * The external menu items from the same onMenuLoaded call.
         */
        ArrayList<MenuV2> secondary;
        /**
         * Set by onWeightLoaded; the subscription flag passed with it is not kept.
         */
        LastWeight weight;

        @Override public void onStart() { events.add("onStart"); }
        @Override public void onDailyTrainingAvailable() { events.add("onDailyTrainingAvailable"); }
        @Override public void onNoData() { events.add("onNoData"); }
        @Override public void onLopdAccepted() { events.add("onLopdAccepted"); }
        @Override public void onLoading() { events.add("onLoading"); }
        @Override public void onComplete() { events.add("onComplete"); }
        @Override public void onAdsLoaded(Ads adsResult) { events.add("onAdsLoaded"); }
        @Override public void onUrl(String path) { events.add("onUrl"); }
        @Override public void onWeightLoaded(LastWeight lastWeight, boolean isSubscribed) { weight = lastWeight; events.add("onWeightLoaded"); }
        @Override public void onMenuLoaded(ArrayList<MenuV2> menuItems, ArrayList<MenuV2> externalMenuItems, List<ExternalApp> externalAppItems) {
            menu = menuItems; secondary = externalMenuItems; events.add("onMenuLoaded");
        }
        @Override public void onAlert(String title, String message) { events.add("onAlert"); }
        @Override public void openAppOrStore(String errorMessage, String desError) { events.add("openAppOrStore"); }
        @Override public void onOpenUrl(String url) { events.add("onOpenUrl"); }
        @Override public void onRetry() { events.add("onRetry"); }
        @Override public void onLopdAcceptanceError(String title, String description) { events.add("onLopdAcceptanceError"); }
        @Override public void onMessage(String message) { events.add("onMessage"); }
    }

    private RecordingListener listener;
    private MainMenuModelImpl model;

    @Before
    public void setUp() throws Exception {
        // The backend is started directly, without the retry loop the other tests use.
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private void startModel() {
        // A fresh listener per model, so events from one test never show in another.
        listener = new RecordingListener();
        model = new MainMenuModelImpl(listener);
    }

    private void waitFor(String event) throws InterruptedException {
        // It waits at most 200 rounds of 25 ms, about 5 s, and returns quietly on timeout, leaving
        // the assertion to fail.
        for (int i = 0; i < 200 && !listener.events.contains(event); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    @Test
    public void dashboardShortcutsAreTheOnesTheAppCanOpen() throws Exception {
        // memberHome leaves a logged-in member session in preferences, which the model reads when
        // it fetches.
        ProgramStart.memberHome();
        startModel();
        model.fetchUserInfo();
        waitFor("onMenuLoaded");

        assertTrue(listener.events.contains("onMenuLoaded"));
        assertTrue(listener.menu.size() > 0);
        for (MenuV2 item : listener.menu) {
            // Every option id must lie between 1 and 15 inclusive, and every title must be
            // non-empty.
            assertTrue(item.getIdOption() >= 1 && item.getIdOption() <= 15);
            assertTrue(item.getTitle().length() > 0);
        }
        // The first shortcut's id is 1.
        assertEquals("1", String.valueOf(listener.menu.get(0).getIdOption()));
    }

    @Test
    public void refusedTermsAcceptanceIsReported() throws Exception {
        // a stored session the club no longer accepts (the stand-in keeps no expiry)
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", "tok-unknown").putInt("idCentro", 1).putString("idSocio", "1001").commit();
        // The model is created after the session is written, so it works from that session.
        startModel();
        model.sendLopdAcceptance();
        waitFor("onLopdAcceptanceError");

        // The error is the first event, with no onLoading or other callback before it.
        assertEquals("onLopdAcceptanceError", listener.events.get(0));
    }
}
