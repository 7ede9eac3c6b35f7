package com.Zaltalin.TgApp.V2.Training.Activity;

import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.ExerciseConstants;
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
import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.text;
import static com.Zaltalin.TgApp.V2.Training.Activity.SeriesEditingTest.list;
import static com.Zaltalin.TgApp.V2.Training.Activity.SeriesEditingTest.position;
import static com.Zaltalin.TgApp.V2.Training.Activity.SeriesEditingTest.serie;
import static com.Zaltalin.TgApp.V2.Training.Activity.SeriesEditingTest.tap;
import static com.Zaltalin.TgApp.V2.Training.Activity.SeriesEditingTest.waitForSeries;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the program's start (ana logs in and opens her daily training in the menu): J4.2 she taps an
 * exercise of today's routine and follows the routine from it, exercise by exercise, each page with
 * its series as the club has them; J4.3 on an exercise's page she adds a serie, changes its load,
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
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.viewPager)).getCurrentItem());
        // three series of twelve, and the one he did last time at 40 kg
        assertEquals("3", text(squat, R.id.tv_value1));
        assertEquals("12", text(squat, R.id.tv_value2));
        assertEquals("[1:12:40]", series(squat).toString());
        // its row of the series table shows them in its cells
        shadowOf(Looper.getMainLooper()).idle();
        View row = list(squat).getChildAt(1);
        assertEquals("12", ((TextView) row.findViewById(R.id.container_value1).findViewById(R.id.tv_value1)).getText().toString());
        assertEquals("40", ((TextView) row.findViewById(R.id.container_value2).findViewById(R.id.tv_value2)).getText().toString());
        assertTrue(row.getTop() < list(squat).getHeight());

        // on to the next exercise
        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(2);
        DetailExercise bench = page(screen);
        assertEquals("3", text(bench, R.id.tv_value1));
        assertEquals("[]", series(bench).toString());
    }

    @Test
    public void memberAddsEditsAndDeletesSeriesOfAnExercise() throws Exception {
        DetailExercise page = page(followFromStart("Sentadilla"));
        assertEquals("[1:12:40]", series(page).toString());

        // a new serie like the last one, at 45 kg
        page.getView().findViewById(R.id.ic_add).performClick();
        EditSeries added = serie(page, 1);
        page.onNumberSelected(45, R.id.container_value2, added, ExerciseConstants.LOAD_LABEL);
        tap(page, added, R.id.iv_save);
        waitForSeries(page, "[1:12:40, 2:12:45]");

        // the first one had 10 repetitions
        EditSeries first = serie(page, 0);
        tap(page, first, R.id.iv_edit);
        page.onNumberSelected(10, R.id.container_value1, first, ExerciseConstants.REPETITIONS_LABEL);
        tap(page, first, R.id.iv_save);
        waitForSeries(page, "[1:10:40, 2:12:45]");

        // the new one is deleted after all (long press, yes); each answer is the series the club keeps
        ListView list = list(page);
        page.onItemLongClick(list, null, position(page, serie(page, 1)), 0);
        page.onAccept();
        waitForSeries(page, "[1:10:40]");

    }

}
