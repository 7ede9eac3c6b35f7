/*
 * Robolectric tests of the routine screen, opened from the main screen's club drawer after a login
 * from the start. The host field keeps the signed-in main screen for the whole test, so
 * openRoutine logs in only on its first call and later calls reopen the routine in the same
 * session. The list helpers delegate to ExercisesRoutineTest, which reads the rows from host's
 * window. The backend is stopped after each test.
 */
package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import com.proyecto.mygofit.R;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.touchRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of the routine screen, opened from the main screen's club drawer after a login from the start:
 * a drop into another part, a member without routine, a tapped exercise, a timed dialog left behind.
 */
@RunWith(RobolectricTestRunner.class)
public class ExercisesRoutineRulesTest {

    private MainActivity host;

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** The member's training, from the club drawer of the main screen (ana's, logged in from the start, by default). */
    private ExercisesRoutineActivity openRoutine() throws Exception {
        // Only the first call logs in with the default account. A test that needs another account
        // sets host itself before opening anything.
        if (host == null) {
            host = ProgramStart.memberHome();
        }
        // The routine's rows load asynchronously, so the wait lasts until the lv_generic list has
        // an adapter with at least one row.
        ExercisesRoutineActivity routine = (ExercisesRoutineActivity) ProgramStart.open(host, R.id.nav_view_left, R.id.nav_training);
        final ListView list = host.findViewById(R.id.lv_generic);
        HealthHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        return routine;
    }

    private List<String> exercises() {
        return ExercisesRoutineTest.exercises(host.getWindow().getDecorView());
    }

    private int rowOf(String exercise) {
        return ExercisesRoutineTest.rowOf(host.getWindow().getDecorView(), exercise);
    }

    @Test
    public void anExerciseDroppedIntoAnotherPartGoesBack() throws Exception {
        ExercisesRoutineActivity routine = openRoutine();
        // onDrop takes the dragged row's position and the target row's position, both looked up by
        // exercise name. The order must be unchanged right after the drop and again after a fresh
        // open, so the drop is kept neither on screen nor in what loads next.
        routine.dropListener.onDrop(rowOf("Bicicleta estática"), rowOf("Sentadilla"));
        assertEquals("[Bicicleta estática, Sentadilla, Press de banca, Remo con mancuerna, Estiramiento de isquios]", exercises().toString());

        openRoutine();
        assertEquals("[Bicicleta estática, Sentadilla, Press de banca, Remo con mancuerna, Estiramiento de isquios]", exercises().toString());
    }

    @Test
    public void memberWithoutRoutineIsOfferedOne() throws Exception {
        // This account has no routine. The offer container must show while the usual container is
        // GONE.
        host = ProgramStart.memberHome("bruno@club.test", "bruno2026");
        ProgramStart.open(host, R.id.nav_view_left, R.id.nav_training);
        final View offer = host.findViewById(R.id.container_view_assing_routine);
        HealthHost.waitFor(() -> offer.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, offer.getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.container_view).getVisibility());

        ProgramStart.touch(host.findViewById(R.id.btn_routine));
        // The offer's button must start ViewContainerActivity with OPTION_MENU set to 15.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ViewContainerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(15, open.getIntExtra("OPTION_MENU", 0));
    }

    @Test
    public void tappingAnExerciseStartsTheWorkoutAtThatExercise() throws Exception {
        openRoutine();
        ListView list = host.findViewById(R.id.lv_generic);
        String[] order = {"Bicicleta estática", "Sentadilla", "Press de banca", "Remo con mancuerna", "Estiramiento de isquios"};
        // Each title is tapped in the listed order. The started video screen must get that
        // exercise's index as POSITION_SELECT_EXERCISE, so the default -1 means the extra was
        // missing, and the exercise's name labels any failure.
        for (int i = 0; i < order.length; i++) {
            touchRow(list, rowOf(order[i]), R.id.tv_titleExercise);
            Intent open = shadowOf(host).getNextStartedActivity();
            assertEquals("com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivity", open.getComponent().getClassName());
            assertEquals(order[i], i, open.getIntExtra("POSITION_SELECT_EXERCISE", -1));
        }
    }

    @Test
    public void aTimedDialogLeftBehindWhenTheMemberLeavesClosesWithoutACrash() throws Exception {
        ExercisesRoutineActivity routine = openRoutine();
        // Any uncaught exception from the delayed close is captured in crash[0] instead of ending
        // the run. The previous handler is put back in finally, so later tests keep their normal
        // behaviour.
        final Throwable[] crash = new Throwable[1];
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash[0] = e);
        try {
            // After idling, the dialog must exist under its tag before the member leaves.
            routine.showTimedDialog("Rutina guardada");
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull(host.getSupportFragmentManager().findFragmentByTag("ChatDialog Fragment With Titles"));
            // he leaves the app before the two seconds pass
            InstrumentationRegistry.getInstrumentation().callActivityOnPause(host);
            // Saving state marks the activity as stopped for fragment changes, so the delayed
            // close runs after state was saved. The 2.5 s sleep outlasts the two-second timer, and
            // the idle then runs it.
            InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host, new Bundle());
            InstrumentationRegistry.getInstrumentation().callActivityOnStop(host);
            Thread.sleep(2500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
        // The close must neither raise an exception nor leave the dialog fragment behind.
        assertNull(crash[0]);
        assertNull(host.getSupportFragmentManager().findFragmentByTag("ChatDialog Fragment With Titles"));
    }
}
