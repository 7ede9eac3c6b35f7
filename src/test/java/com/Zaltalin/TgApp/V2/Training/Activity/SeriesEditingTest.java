/*
 * Robolectric tests that drive an exercise's detail page, reached from the member home screen,
 * with real touches and check the series list it shows. setUp builds the home screen through
 * ProgramStart.memberHome, and tearDown stops BackendServer after each test. The static helpers
 * find a serie's row in the page's ListView adapter, either by object identity or by rank among
 * series. They then touch a button in that row, set a value through the number dialog, or hold a
 * long press to delete the serie. waitForSeries polls until no row is left in edit and the series
 * text matches. Several helpers, such as follow, page, series and touchRow, come from
 * ExerciseVideoActivityTest.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Fragment.DetailExercise;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.action;
import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.follow;
import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.page;
import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.series;
import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.shownRow;
import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.touchRow;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Around an exercise's series (the job itself from the program's start is in
 * RoutineFromStartTest): a serie being edited must be saved before another is added; a delete the
 * club refuses (another device deleted the serie first) changes nothing; the exercise's details show its series.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ExerciseVideoActivityTest.RealTabHost.class, ExerciseVideoActivityTest.RealTabSpec.class})
public class SeriesEditingTest {

    // Main screen built in setUp; every test follows an exercise from it to reach its page.
    private MainActivity host;

    @Before
    public void setUp() throws Exception {
        // ana's club lets members edit their own training: the login keeps it
        host = ProgramStart.memberHome();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    // Gives the row index whose adapter item is this very object, compared with == and not equals.
    // The serie must therefore come from the current adapter, for example through serie(). Header
    // rows count in the index, and an AssertionError is thrown when no row holds the serie.
    static int position(DetailExercise page, EditSeries serie) {
        ListAdapter adapter = list(page).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i) == serie) {
                return i;
            }
        }
        throw new AssertionError("No serie row");
    }

    static ListView list(DetailExercise page) {
        return page.getView().findViewById(R.id.lv_editExercise);
    }

    /** The n-th serie row of the page (from 0, header not counted). */
    static EditSeries serie(DetailExercise page, int n) {
        ListAdapter adapter = list(page).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // n is counted down only on EditSeries rows. For n = 1 with a header at row 0 and
            // series at rows 1 and 2, the header is skipped, row 1 lowers n to 0, and row 2
            // matches and is returned.
            if (adapter.getItem(i) instanceof EditSeries && n-- == 0) {
                return (EditSeries) adapter.getItem(i);
            }
        }
        throw new AssertionError("No serie " + n);
    }

    /** Touches a button of a serie's row. */
    static void tap(DetailExercise page, EditSeries serie, int button) throws Exception {
        // The row index is looked up anew on each call, so it stays right after rows have been
        // added or removed.
        touchRow(list(page), position(page, serie), button);
    }

    /** Touches this cell of a serie's row being edited, turns the number dialog it opens to this value and touches its OK. */
    static void pick(DetailExercise page, EditSeries serie, int cell, int value) throws Exception {
        tap(page, serie, cell);
        // The number dialog is taken as the latest dialog shown, so it must be the one this tap
        // has just opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((NumberPicker) dialog.findViewById(R.id.picker_number)).setValue(value);
        ProgramStart.touch(dialog.findViewById(R.id.iv_ok));
    }

    /** Holds a finger on a serie's row until the delete question shows, then touches its OK. */
    static void delete(DetailExercise page, EditSeries serie) throws Exception {
        // The press lands on the centre of the row's first value cell, in window coordinates from
        // getGlobalVisibleRect. It is dispatched through the root view, so it takes the same path
        // as a finger.
        View cell = shownRow(list(page), position(page, serie)).findViewById(R.id.tv_value1);
        Rect shown = new Rect();
        cell.getGlobalVisibleRect(shown);
        long now = SystemClock.uptimeMillis();
        cell.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, shown.exactCenterX(), shown.exactCenterY(), 0));
        // Idling the main looper for 1000 ms with the finger still down lets the long-press
        // timeout pass, so the row's long-click handling runs before the finger lifts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // The up event keeps the down time and is stamped 1000 ms later, matching the idle just
        // run.
        cell.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 1000, MotionEvent.ACTION_UP, shown.exactCenterX(), shown.exactCenterY(), 0));
        // Runs what the release posted, so the delete question is showing before its OK is looked
        // up.
        shadowOf(Looper.getMainLooper()).idle();
        ProgramStart.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
    }

    // Polls through HealthHost.waitFor and then asserts, so a wait that runs out still fails with
    // the expected and shown values side by side.
    static void waitForSeries(final DetailExercise page, final String expected) throws Exception {
        // the club's answer may take a while on a busy machine: up to 20 s. An edited value shows
        // at once; the answer is the rows drawn anew, none left in edit (their save buttons gone)
        java.util.concurrent.Callable<Boolean> answered = () -> {
            for (int i = 0; i < list(page).getAdapter().getCount(); i++) {
                Object row = list(page).getAdapter().getItem(i);
                // A row still in edit means the list has not been drawn anew yet, even when the
                // text already matches.
                if (row instanceof EditSeries && ((EditSeries) row).isStateEdition()) {
                    return false;
                }
            }
            return expected.equals(series(page).toString());
        };
        HealthHost.waitFor(answered);
        HealthHost.waitFor(answered);
        assertEquals(expected, series(page).toString());
    }

    @Test
    public void aSerieBeingEditedIsSavedBeforeAnotherIsAdded() throws Exception {
        DetailExercise page = page(follow(host, "Sentadilla"));
        // With the first serie open for edit, the add below is refused with a toast, and the list
        // keeps its single serie.
        tap(page, serie(page, 0), R.id.iv_edit);

        ProgramStart.touch(page.getView().findViewById(R.id.ic_add));

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.txt_save_before_adding), ShadowToast.getTextOfLatestToast());
        assertEquals("[1:12:40]", series(page).toString());
    }

    @Test
    public void aSerieIsAddedToAnExerciseWithoutSeries() throws Exception {
        // This exercise starts without series, so nothing is in edit when add is touched, and one
        // row appears.
        DetailExercise page = page(follow(host, "Bicicleta estática"));
        ProgramStart.touch(page.getView().findViewById(R.id.ic_add));

        assertEquals(1, series(page).size());
    }

    @Test
    public void aDeleteTheClubRefusesChangesNothing() throws Exception {
        DetailExercise page = page(follow(host, "Sentadilla"));
        ProgramStart.touch(page.getView().findViewById(R.id.ic_add));
        // Saving the added second serie stores it on the server; waitForSeries then makes sure
        // both series show and neither is in edit.
        tap(page, serie(page, 1), R.id.iv_save);
        waitForSeries(page, "[1:12:40, 2:12:40]");

        // another of her devices deletes it first: the club no longer has that serie
        HttpURLConnection call = (HttpURLConnection) new URL("http://127.0.0.1:8089/tg_dev/1001/sessions/501/serie/9002/delete").openConnection();
        // The request carries the member's token header. setDoOutput with a written body makes
        // HttpURLConnection send a POST to that serie's delete route.
        call.setRequestProperty("X-accesstoken", "tok-ana-c1-5b2e");
        call.setDoOutput(true);
        call.getOutputStream().write("[{\"id\":2,\"idDetail\":9002}]".getBytes("UTF-8"));
        // A 200 means the server has already dropped the serie before the page asks to delete it.
        assertEquals(200, call.getResponseCode());
        delete(page, serie(page, 1));
        // A condition that never holds keeps waitFor waiting its full time, giving the page's
        // delete answer room to arrive before the checks.
        HealthHost.waitFor(() -> false);

        // the page shows what it showed, and the club's own series stay as they are
        assertEquals("[1:12:40, 2:12:40]", series(page).toString());
        // Following the exercise again loads its series anew from the server, which now holds only
        // the first serie.
        assertEquals("[1:12:40]", series(page(follow(host, "Sentadilla"))).toString());
    }

    @Test
    public void memberOpensTheExercisesDetailsWithItsSeries() throws Exception {
        ExerciseVideoActivity screen = follow(host, "Sentadilla");
        page(screen);

        // The action button opens the details activity, and settle returns the activity that
        // screen started.
        action(screen, R.id.actionButton_showDetailsRoutine);
        DetailsViewExerciseActivity detail = (DetailsViewExerciseActivity) ProgramStart.settle(screen);
        final ListView list = detail.findViewById(R.id.lv_editExercise);
        // The rows are read only after the list has an adapter.
        HealthHost.waitFor(() -> list.getAdapter() != null);

        assertEquals("SENTADILLA", ((TextView) detail.findViewById(R.id.tv_titleExerciseHeader)).getText().toString());
        EditSeries only = (EditSeries) list.getAdapter().getItem(1);
        // Row 0 is the header, so a count of 2 means exactly one serie, at row 1.
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(40, only.getLoad());
        View row = shownRow(list, 1);
        // The load is read from the drawn row view, checking what is shown and not only the
        // adapter item.
        assertEquals("40", ((TextView) row.findViewById(R.id.container_value2).findViewById(R.id.tv_value2)).getText().toString());
    }
}
