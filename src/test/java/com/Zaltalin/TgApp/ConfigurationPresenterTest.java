/*
 * These tests drive ConfigurationPresenterImpl against the stub backend, which is started before
 * each test and stopped after it. The view is a RecordingView that logs each navigation, dialog
 * and loading call as a string. A session comes either from a real login at the program's start or
 * from values written into the login preferences. Either way, startPresenter then builds the
 * presenter and calls onStart. Work that finishes off the main thread is awaited by idling the
 * main looper until the expected call appears, and each test checks how many calls were logged and
 * in what order.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;

import com.proyecto.mygofit.R;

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

/** Rules of the settings tab's presenter: the download of the member's data and the rows' routes. */
@RunWith(RobolectricTestRunner.class)
public class ConfigurationPresenterTest {

    /** The settings tab as the presenter sees it: each call recorded. */
    static class RecordingView implements ConfigurationView {
        /**
         * One entry per recorded call, in call order, so tests can assert on both the count and
         * the position of each call.
         */
        final List<String> calls = new ArrayList<>();
        ArrayList<ConfigurationItem> items;

        @Override public void bindViews(View view) { }
        @Override public void setupHeader() { }
        @Override public void setupListeners() { }
        @Override public DisplayMetrics getDisplayMetrics() { return new DisplayMetrics(); }
        /**
         * The items are stored, not logged, so showing the rows never changes the call counts the
         * tests assert on.
         */
        @Override public void showItems(ArrayList<ConfigurationItem> items) { this.items = items; }
        @Override public void openDataAccess() { calls.add("openDataAccess"); }
        @Override public void openDataAccessMdpi() { calls.add("openDataAccessMdpi"); }
        @Override public void openPrivacy() { calls.add("openPrivacy"); }
        @Override public void openChangeLanguage() { calls.add("openChangeLanguage"); }
        /**
         * The message is part of the entry, so a test can tell the no-email notice apart from any
         * other download text.
         */
        @Override public void showDownloadDataDialog(String message) { calls.add("download:" + message); }
        @Override public void showUnsubscribeDialog(String message) { calls.add("unsubscribe"); }
        @Override public void showRightToOblivionDialog(String message) { calls.add("oblivion"); }
        @Override public void showLoading() { calls.add("showLoading"); }
        @Override public void hideLoading() { calls.add("hideLoading"); }
        @Override public void openViewCenterOrLogin() { calls.add("openViewCenterOrLogin"); }
        @Override public void showLoginErrorToast() { calls.add("showLoginErrorToast"); }
    }

    private RecordingView view;
    private ConfigurationPresenterImpl presenter;

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        // presenter stays null if a test fails before startPresenter runs.
        if (presenter != null) presenter.release();
        BackendServer.stop();
    }

    /** From the start: ana logs in at centre 1; the settings tab's presenter. */
    private void login() throws Exception {
        ProgramStart.memberHome();
        startPresenter();
    }

    /**
     * A stored session that no login of the data file gives: a token the club no longer accepts
     * (the stand-in keeps no expiry), or a member the club has no e-mail for.
     */
    private void storedSession(String token, String email) {
        // commit() writes before returning, so these values are stored before startPresenter
        // builds the presenter.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", token).putInt("idCentro", 1).putString("idSocio", "1001")
                .putString("email", email).commit();
        startPresenter();
    }

    private void startPresenter() {
        view = new RecordingView();
        presenter = new ConfigurationPresenterImpl(view);
        presenter.onStart();
    }

    private void waitFor(String call) throws InterruptedException {
        // Polls at most 200 times with 25 ms pauses, about five seconds. On timeout it returns
        // quietly and the assertions that follow report the failure.
        for (int i = 0; i < 200 && !view.calls.contains(call); i++) {
            // Runs the tasks posted to the main thread, so results from background work can reach
            // the view.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void aSecondTapWhileTheDownloadRunsSendsNothingMore() throws Exception {
        login();
        presenter.loadUserScreen(2, 480);
        // The second tap comes while the first download is still running.
        presenter.loadUserScreen(2, 480);
        waitFor("hideLoading");

        // Two taps give exactly three entries, so the second tap added nothing.
        assertEquals(3, view.calls.size());
        assertEquals("showLoading", view.calls.get(0));
    }

    @Test
    public void refusedDownloadOnlyHidesTheLoading() throws Exception {
        // The backend does not know this token, so the request is refused.
        storedSession("tok-unknown", "ana@club.test");
        presenter.loadUserScreen(2, 480);
        waitFor("hideLoading");

        assertEquals(2, view.calls.size());
        assertEquals("hideLoading", view.calls.get(1));
    }

    @Test
    public void withoutEmailNothingIsRequested() throws Exception {
        storedSession("tok-ana-c1-5b2e", "");
        // No waitFor here: the no-email case is checked right away, with no backend call to wait
        // for.
        presenter.loadUserScreen(2, 480);

        assertEquals(1, view.calls.size());
        assertEquals("download:" + text(R.string.txt_modal_download_my_data_without_email), view.calls.get(0));
    }

    @Test
    public void withoutEmailEachTapShowsTheNoticeAgain() throws Exception {
        storedSession("tok-ana-c1-5b2e", "");
        presenter.loadUserScreen(2, 480);
        presenter.loadUserScreen(2, 480);

        assertEquals(2, view.calls.size());
        assertEquals(view.calls.get(0), view.calls.get(1));
    }

    @Test
    public void rowsOpenTheirScreensAndMediumDensityGetsItsAccessForm() throws Exception {
        login();
        presenter.loadUserScreen(0, 480);
        presenter.loadUserScreen(1, 480);
        // Density 160 is medium density. Row 1 at 480 records openDataAccess, while at 160 it
        // records openDataAccessMdpi.
        presenter.loadUserScreen(1, 160);
        presenter.loadUserScreen(3, 160);

        assertEquals(4, view.calls.size());
        assertTrue(view.calls.containsAll(java.util.Arrays.asList("openChangeLanguage", "openDataAccess", "openDataAccessMdpi", "openPrivacy")));
        // The third call, row 1 at density 160, is at index 2, which shows the calls are logged in
        // the order the rows were tapped.
        assertEquals("openDataAccessMdpi", view.calls.get(2));
    }
}
