package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The rules of the routine screen (J4.1), put in a content frame as the main screen's drawer does:
 * a drop into another part, a member without routine, a tapped exercise.
 */
@RunWith(RobolectricTestRunner.class)
public class ExercisesRoutineRulesTest {

    private HealthHost host;

    @Before
    public void setUp() throws Exception {
        HealthHost.startBackend();
        HealthHost.loginAna();
        // what the login stores of the member's club: he may edit his own training
        RuntimeEnvironment.getApplication().getSharedPreferences("TactilEntrenoSocio", Context.MODE_PRIVATE).edit()
                .putBoolean("tactilEntrenoSocio", true).commit();
        host = Robolectric.buildActivity(HealthHost.class).setup().get();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private ExercisesRoutineActivity openRoutine() throws Exception {
        ExercisesRoutineActivity routine = new ExercisesRoutineActivity();
        host.show(routine);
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
        routine.dropListener.onDrop(rowOf("Bicicleta estática"), rowOf("Sentadilla"));
        assertEquals("[Bicicleta estática, Sentadilla, Press de banca, Remo con mancuerna, Estiramiento de isquios]", exercises().toString());

        openRoutine();
        assertEquals("[Bicicleta estática, Sentadilla, Press de banca, Remo con mancuerna, Estiramiento de isquios]", exercises().toString());
    }

    @Test
    public void memberWithoutRoutineIsOfferedOne() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", "tok-bruno-c1-3c77").putInt("idCentro", 1).putString("idSocio", "1002").commit();
        host.show(new ExercisesRoutineActivity());
        final View offer = host.findViewById(R.id.container_view_assing_routine);
        HealthHost.waitFor(() -> offer.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, offer.getVisibility());
        assertEquals(View.GONE, host.findViewById(R.id.container_view).getVisibility());

        host.findViewById(R.id.btn_routine).performClick();
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ViewContainerActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(15, open.getIntExtra("OPTION_MENU", 0));
    }

    @Test
    public void tappingAnExerciseStartsTheWorkoutAtThatExercise() throws Exception {
        openRoutine();
        ListView list = host.findViewById(R.id.lv_generic);
        String[] order = {"Bicicleta estática", "Sentadilla", "Press de banca", "Remo con mancuerna", "Estiramiento de isquios"};
        for (int i = 0; i < order.length; i++) {
            shadowOf(list).performItemClick(rowOf(order[i]));
            Intent open = shadowOf(host).getNextStartedActivity();
            assertEquals("com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivity", open.getComponent().getClassName());
            assertEquals(order[i], i, open.getIntExtra("POSITION_SELECT_EXERCISE", -1));
        }
    }
}
