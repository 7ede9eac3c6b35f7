package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.ExerciseConstants;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.follow;
import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.page;
import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.series;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4.3 around an exercise's series (the job itself from the program's start is in
 * RoutineFromStartTest): a serie being edited must be saved before another is added; a delete the
 * club refuses leaves the series as the club has them; the exercise's details show its series.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ExerciseVideoActivityTest.RealTabHost.class, ExerciseVideoActivityTest.RealTabSpec.class})
public class SeriesEditingTest {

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
            if (adapter.getItem(i) instanceof EditSeries && n-- == 0) {
                return (EditSeries) adapter.getItem(i);
            }
        }
        throw new AssertionError("No serie " + n);
    }

    /** Taps a button of a serie's row. */
    static void tap(DetailExercise page, EditSeries serie, int button) {
        ListView list = list(page);
        View row = list.getAdapter().getView(position(page, serie), null, list);
        row.findViewById(button).performClick();
    }

    static void waitForSeries(final DetailExercise page, final String expected) throws Exception {
        // the club's answer may take a while on a busy machine: up to 20 s. An edited value shows
        // at once; the answer is the rows drawn anew, none left in edit (their save buttons gone)
        java.util.concurrent.Callable<Boolean> answered = () -> {
            for (int i = 0; i < list(page).getAdapter().getCount(); i++) {
                Object row = list(page).getAdapter().getItem(i);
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
        tap(page, serie(page, 0), R.id.iv_edit);

        page.getView().findViewById(R.id.ic_add).performClick();

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.txt_save_before_adding), ShadowToast.getTextOfLatestToast());
        assertEquals("[1:12:40]", series(page).toString());
    }

    @Test
    public void aDeleteTheClubRefusesLeavesTheSeriesAsTheClubHasThem() throws Exception {
        DetailExercise page = page(follow(host, "Sentadilla"));
        page.getView().findViewById(R.id.ic_add).performClick();
        tap(page, serie(page, 1), R.id.iv_save);
        waitForSeries(page, "[1:12:40, 2:12:40]");

        ListView list = list(page);
        page.onItemLongClick(list, null, position(page, serie(page, 1)), 0);
        page.onAccept();
        waitForSeries(page, "[1:12:40]");
        // "yes" tapped again: the club no longer has that serie
        page.onAccept();
        HealthHost.waitFor(() -> false);

        assertEquals("[1:12:40]", series(page).toString());
        assertEquals("[1:12:40]", series(page(follow(host, "Sentadilla"))).toString());
    }

    @Test
    public void memberOpensTheExercisesDetailsWithItsSeries() throws Exception {
        ExerciseVideoActivity screen = follow(host, "Sentadilla");
        page(screen);

        screen.findViewById(R.id.actionButton_showDetailsRoutine).performClick();
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(DetailsViewExerciseActivity.class.getName(), details.getComponent().getClassName());
        DetailsViewExerciseActivity detail = Robolectric.buildActivity(DetailsViewExerciseActivity.class, ProgramStart.delivered(details)).setup().get();
        final ListView list = detail.findViewById(R.id.lv_editExercise);
        HealthHost.waitFor(() -> list.getAdapter() != null);

        assertEquals("SENTADILLA", ((TextView) detail.findViewById(R.id.tv_titleExerciseHeader)).getText().toString());
        EditSeries only = (EditSeries) list.getAdapter().getItem(1);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(40, only.getLoad());
        View row = list.getAdapter().getView(1, null, list);
        assertEquals("40", ((TextView) row.findViewById(R.id.container_value2).findViewById(R.id.tv_value2)).getText().toString());
    }
}
