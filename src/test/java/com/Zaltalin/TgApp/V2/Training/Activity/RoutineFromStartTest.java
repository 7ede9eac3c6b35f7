/*
 * Robolectric tests that follow today's routine from one exercise's page on, and edit that
 * exercise's series against the stub backend. followFromStart and page come from
 * ExerciseVideoActivityTest; the series editing helpers come from SeriesEditingTest. Series read
 * as strings of position, repetitions and load: choosing 10 on the first value turns "1:12:40"
 * into "1:10:40". Each edit waits until the series shown equal the given string, so the page
 * reflects what the club answered before the next step.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Training.Data.EditSeries;
import com.Zaltalin.TgApp.V2.Training.Fragment.DetailExercise;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.followFromStart;
import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.page;
import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.series;
import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.shownRow;
import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.text;
import static com.Zaltalin.TgApp.V2.Training.Activity.SeriesEditingTest.delete;
import static com.Zaltalin.TgApp.V2.Training.Activity.SeriesEditingTest.list;
import static com.Zaltalin.TgApp.V2.Training.Activity.SeriesEditingTest.pick;
import static com.Zaltalin.TgApp.V2.Training.Activity.SeriesEditingTest.serie;
import static com.Zaltalin.TgApp.V2.Training.Activity.SeriesEditingTest.tap;
import static com.Zaltalin.TgApp.V2.Training.Activity.SeriesEditingTest.waitForSeries;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * From the program's start (ana logs in and opens her training in the club drawer): she taps an
 * exercise of today's routine and follows the routine from it, exercise by exercise, each page with
 * its series as the club has them; on an exercise's page she adds a serie, changes its load,
 * corrects the repetitions of another and deletes one, and the club keeps what she leaves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ExerciseVideoActivityTest.RealTabHost.class, ExerciseVideoActivityTest.RealTabSpec.class})
public class RoutineFromStartTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberFollowsTheRoutineExerciseByExercise() throws Exception {
        ExerciseVideoActivity screen = followFromStart("Sentadilla");

        DetailExercise squat = page(screen);
        // Following from this exercise opens the pager on item 1.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        // three series of twelve, and the one he did last time at 40 kg
        assertEquals("3", text(squat, R.id.tv_value1));
        assertEquals("12", text(squat, R.id.tv_value2));
        // One serie is recorded, with 12 repetitions at a load of 40.
        assertEquals("[1:12:40]", series(squat).toString());
        // its row of the series table shows them in its cells
        View row = shownRow(list(squat), 1);
        assertEquals("12", ((TextView) row.findViewById(R.id.container_value1).findViewById(R.id.tv_value1)).getText().toString());
        assertEquals("40", ((TextView) row.findViewById(R.id.container_value2).findViewById(R.id.tv_value2)).getText().toString());
        // The row's top lies inside the list's height, so it is laid out where the member can see
        // it.
        assertTrue(row.getTop() < list(squat).getHeight());

        // on to the next exercise
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        DetailExercise bench = page(screen);
        assertEquals("3", text(bench, R.id.tv_value1));
        // This exercise has no series recorded yet.
        assertEquals("[]", series(bench).toString());
    }

    @Test
    public void memberAddsEditsAndDeletesSeriesOfAnExercise() throws Exception {
        DetailExercise page = page(followFromStart("Sentadilla"));
        assertEquals("[1:12:40]", series(page).toString());

        // a new serie like the last one, at 45 kg
        ProgramStart.touch(page.getView().findViewById(R.id.ic_add));
        // The new serie is second, at index 1, and takes the first's 12 repetitions before its
        // load is changed.
        EditSeries added = serie(page, 1);
        pick(page, added, R.id.container_value2, 45);
        tap(page, added, R.id.iv_save);
        // Waits for the page to show the series the club kept after the save.
        waitForSeries(page, "[1:12:40, 2:12:45]");

        // the first one had 10 repetitions
        EditSeries first = serie(page, 0);
        // An existing serie must enter edit mode before its value can be picked.
        tap(page, first, R.id.iv_edit);
        pick(page, first, R.id.container_value1, 10);
        tap(page, first, R.id.iv_save);
        waitForSeries(page, "[1:10:40, 2:12:45]");

        // the new one is deleted after all (long press, yes); each answer is the series the club keeps
        delete(page, serie(page, 1));
        // Only the corrected first serie is left.
        waitForSeries(page, "[1:10:40]");

    }

}
