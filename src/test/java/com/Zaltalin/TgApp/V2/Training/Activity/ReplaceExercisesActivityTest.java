/*
 * Robolectric tests of replacing an exercise of today's routine, from the program's start, against
 * the stub backend. replaceFromStart logs in, stores the main screen in the main field, toggles
 * the named exercise's row and opens the replace screen; routine() reopens training on that same
 * main screen and lists the exercise names now shown. Because routine() uses the field, it must
 * only run after replaceFromStart has set it. The replace outcome is then judged by the routine
 * the club returns after reopening.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.widget.ListAdapter;
import android.widget.ListView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * From the program's start: ana opens her training in the club drawer, switches on "Press de
 * banca", taps replace, sees the centre's other chest exercises, picks one and the routine has it
 * in its place; replacing with none picked is refused by the club and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplaceExercisesActivityTest {

    /**
     * Set by replaceFromStart and read by routine(); null until then.
     */
    private MainActivity main;

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private List<String> routine() throws Exception {
        // Reopening the training item reloads the routine, so a later call shows what the backend
        // kept after a replace.
        ProgramStart.open(main, R.id.nav_view_left, R.id.nav_training);
        final ListView list = main.findViewById(R.id.lv_generic);
        HealthHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Only ExercisePhase rows with a non-zero exercise id are named; other rows are
            // skipped.
            if (row instanceof ExercisePhase && ((ExercisePhase) row).getIdExercise() != 0) {
                names.add(((ExercisePhase) row).getExercise());
            }
        }
        return names;
    }

    /** From the start, the replace screen for this exercise of today's routine, with its choices in. */
    private ReplaceExercisesActivity replaceFromStart(String exercise) throws Exception {
        main = ProgramStart.memberHome();
        // Loads the routine so its rows can be toggled; the names returned are not needed here.
        routine();
        ListView list = main.findViewById(R.id.lv_generic);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            // Every row whose name equals the given exercise is toggled, so a name found twice
            // would toggle both rows.
            if (row instanceof ExercisePhase && exercise.equals(((ExercisePhase) row).getExercise())) {
                ExerciseVideoActivityTest.touchRow(list, i, R.id.toggleBtn_selectExercise);
            }
        }
        ExerciseVideoActivityTest.action(main, R.id.actionButton_replaceExercises);
        final ReplaceExercisesActivity screen = (ReplaceExercisesActivity) ProgramStart.settle(main);
        final ListView choices = screen.findViewById(R.id.lv_generic);
        // Waits for the adapter to be set, not for it to have rows.
        HealthHost.waitFor(() -> choices.getAdapter() != null);
        return screen;
    }

    private static List<String> titles(ListAdapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Assumes every choice is a ModelAdapterFilterExercises.
            titles.add(((ModelAdapterFilterExercises) adapter.getItem(i)).getTitle());
        }
        return titles;
    }

    @Test
    public void memberReplacesAnExerciseOfTodaysRoutine() throws Exception {
        final ReplaceExercisesActivity screen = replaceFromStart("Press de banca");
        ListView choices = screen.findViewById(R.id.lv_generic);
        // The other chest exercises of the centre, in the order the screen lists them.
        assertEquals("[Press de pecho en m\u00e1quina, Press de banca con mancuernas]", titles(choices.getAdapter()).toString());

        ExerciseVideoActivityTest.touchRow(choices, 0, R.id.checkBox_exercise);
        ProgramStart.touch(screen.findViewById(R.id.btn_action));
        // The screen finishing marks the end of the replace call.
        HealthHost.waitFor(screen::isFinishing);

        // The chosen exercise stands third, where the replaced one was, and the rest keep their
        // order.
        assertEquals("[Bicicleta est\u00e1tica, Sentadilla, Press de pecho en m\u00e1quina, Remo con mancuerna, Estiramiento de isquios]",
                routine().toString());
    }

    @Test
    public void replacingWithNoExercisePickedIsRefusedAndTheScreenStays() throws Exception {
        final ReplaceExercisesActivity screen = replaceFromStart("Press de banca");
        ProgramStart.touch(screen.findViewById(R.id.btn_action));

        // The button being enabled again marks that the refused call has returned.
        HealthHost.waitFor(() -> screen.findViewById(R.id.btn_action).isEnabled());
        assertFalse(screen.isFinishing());
        assertEquals("Falta el ejercicio que sustituir o el que lo sustituye", ShadowToast.getTextOfLatestToast());
        // The replaced exercise is still in the routine as the club returns it.
        assertTrue(routine().contains("Press de banca"));
    }
}
