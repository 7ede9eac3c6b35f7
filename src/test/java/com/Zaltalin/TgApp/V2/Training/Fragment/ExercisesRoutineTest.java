/*
 * Robolectric tests that drive the member's training screen through the app. Each test starts at
 * the member home, opens training from the left drawer, and waits until the exercise list has
 * rows. The first test selects and deletes an exercise and drops one row onto another through the
 * activity's drop listener. It then waits for the sync indicator to hide and reopens the screen to
 * check that the order was kept. The second test checks the position numbers that the exercise
 * rows carry. The stub backend is stopped after each test.
 */
package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.action;
import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.touchRow;
import static org.junit.Assert.assertEquals;

/**
 * The member logs in, opens his training in the club drawer, sees today's exercises, deletes
 * one and reorders two.
 */
@RunWith(RobolectricTestRunner.class)
public class ExercisesRoutineTest {

    private MainActivity main;

    @After
    public void tearDown() {
        // Runs after every test, whether it passed or failed, so the stub backend is stopped each
        // time.
        BackendServer.stop();
    }

    /** The exercises the list shows, in order. */
    static List<String> exercises(android.view.View screen) {
        // Only ExercisePhase rows with a non-zero exercise id count, so of the ten rows on the
        // opened screen only the five exercise names are returned.
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.lv_generic)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            if (row instanceof ExercisePhase && ((ExercisePhase) row).getIdExercise() != 0) {
                names.add(((ExercisePhase) row).getExercise());
            }
        }
        return names;
    }

    /**
     * Returns the adapter index, headers included, of the first ExercisePhase row with this name;
     * unlike exercises(), rows with id 0 are not skipped.
     */
    static int rowOf(android.view.View screen, String exercise) {
        ListAdapter adapter = ((ListView) screen.findViewById(R.id.lv_generic)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            if (row instanceof ExercisePhase && exercise.equals(((ExercisePhase) row).getExercise())) {
                return i;
            }
        }
        // Failing with the name here reports a missing exercise directly instead of passing a bad
        // index on to the touch or drop.
        throw new AssertionError("No row " + exercise);
    }

    @Test
    public void memberSeesTodaysRoutineDeletesAndReordersExercises() throws Exception {
        main = ProgramStart.memberHome();
        final ExercisesRoutineActivity routine = (ExercisesRoutineActivity) ProgramStart.open(main, R.id.nav_view_left, R.id.nav_training);
        final ListView list = main.findViewById(R.id.lv_generic);
        // Right after opening, the adapter may still be missing or empty; asserting before it has
        // rows would fail.
        HealthHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals("[Bicicleta estática, Sentadilla, Press de banca, Remo con mancuerna, Estiramiento de isquios]", exercises(main.getWindow().getDecorView()).toString());
        // summary, warm-up, main and cool-down headers, five exercises and the closing row
        assertEquals(10, list.getAdapter().getCount());

        // he switches on "Press de banca" and taps delete
        touchRow(list, rowOf(main.getWindow().getDecorView(), "Press de banca"), R.id.toggleBtn_selectExercise);
        action(main, R.id.actionButton_deleteExercises);
        // The list refills after the delete, so the test waits until exactly four exercises remain
        // before checking which one went.
        HealthHost.waitFor(() -> exercises(main.getWindow().getDecorView()).size() == 4);
        assertEquals("[Bicicleta estática, Sentadilla, Remo con mancuerna, Estiramiento de isquios]", exercises(main.getWindow().getDecorView()).toString());

        // he drags "Remo con mancuerna" onto "Sentadilla" in the main part
        routine.dropListener.onDrop(rowOf(main.getWindow().getDecorView(), "Remo con mancuerna"), rowOf(main.getWindow().getDecorView(), "Sentadilla"));
        // The drop is called directly with adapter indexes, and its result is checked with no
        // wait, so the reorder shows in the list at once.
        assertEquals("[Bicicleta estática, Remo con mancuerna, Sentadilla, Estiramiento de isquios]", exercises(main.getWindow().getDecorView()).toString());
        // Waiting for the sync indicator to hide keeps the reopen from starting while the reorder
        // is still being sent.
        HealthHost.waitFor(() -> main.findViewById(R.id.pb_sync).getVisibility() != View.VISIBLE);

        // opened again from the club drawer, the routine comes from the club as he left it
        ProgramStart.open(main, R.id.nav_view_left, R.id.nav_training);
        // The list is looked up again after reopening instead of reusing the earlier reference.
        final ListView again = main.findViewById(R.id.lv_generic);
        HealthHost.waitFor(() -> again.getAdapter() != null && again.getAdapter().getCount() > 0);
        assertEquals("[Bicicleta estática, Remo con mancuerna, Sentadilla, Estiramiento de isquios]", exercises(main.getWindow().getDecorView()).toString());
    }

    @Test
    public void todaysExercisesAreNumberedInTheOrderTheListShows() throws Exception {
        main = ProgramStart.memberHome();
        ProgramStart.open(main, R.id.nav_view_left, R.id.nav_training);
        final ListView list = main.findViewById(R.id.lv_generic);
        HealthHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<Integer> numbers = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Same filter as exercises(), so only the five exercise rows give numbers and headers
            // give none.
            if (row instanceof ExercisePhase && ((ExercisePhase) row).getIdExercise() != 0) {
                numbers.add(((ExercisePhase) row).getPosition());
            }
        }
        // warm-up, main, then cool-down
        assertEquals("[1, 2, 3, 4, 5]", numbers.toString());
    }
}
