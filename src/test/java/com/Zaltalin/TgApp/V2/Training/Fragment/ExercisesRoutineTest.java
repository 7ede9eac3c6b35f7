package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.content.Context;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/**
 * J4.1: the member opens his daily training from the menu (the routine screen in the main screen's
 * content frame, as the drawer puts it), sees today's exercises, deletes one and reorders two.
 */
@RunWith(RobolectricTestRunner.class)
public class ExercisesRoutineTest {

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

    /** The exercises the list shows, in order. */
    private List<String> exercises() {
        ListAdapter adapter = ((ListView) host.findViewById(R.id.lv_generic)).getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            if (row instanceof ExercisePhase && ((ExercisePhase) row).getIdExercise() != 0) {
                names.add(((ExercisePhase) row).getExercise());
            }
        }
        return names;
    }

    private int rowOf(String exercise) {
        ListAdapter adapter = ((ListView) host.findViewById(R.id.lv_generic)).getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object row = adapter.getItem(i);
            if (row instanceof ExercisePhase && exercise.equals(((ExercisePhase) row).getExercise())) {
                return i;
            }
        }
        throw new AssertionError("No row " + exercise);
    }

    @Test
    public void memberSeesTodaysRoutineDeletesAndReordersExercises() throws Exception {
        final ExercisesRoutineActivity routine = openRoutine();
        assertEquals("[Bicicleta estática, Sentadilla, Press de banca, Remo con mancuerna, Estiramiento de isquios]", exercises().toString());
        // summary, warm-up, main and cool-down headers, five exercises and the closing row
        final ListView list = host.findViewById(R.id.lv_generic);
        assertEquals(10, list.getAdapter().getCount());

        // he switches on "Press de banca" and taps delete
        int row = rowOf("Press de banca");
        View rowView = list.getAdapter().getView(row, null, list);
        ((SwitchCompat) rowView.findViewById(R.id.toggleBtn_selectExercise)).setChecked(true);
        host.findViewById(R.id.actionButton_deleteExercises).performClick();
        HealthHost.waitFor(() -> exercises().size() == 4);
        assertEquals("[Bicicleta estática, Sentadilla, Remo con mancuerna, Estiramiento de isquios]", exercises().toString());

        // he drags "Remo con mancuerna" onto "Sentadilla" in the main part
        routine.dropListener.onDrop(rowOf("Remo con mancuerna"), rowOf("Sentadilla"));
        assertEquals("[Bicicleta estática, Remo con mancuerna, Sentadilla, Estiramiento de isquios]", exercises().toString());
        HealthHost.waitFor(() -> host.findViewById(R.id.pb_sync).getVisibility() != View.VISIBLE);

        // opened again, the routine comes from the club as he left it
        openRoutine();
        assertEquals("[Bicicleta estática, Remo con mancuerna, Sentadilla, Estiramiento de isquios]", exercises().toString());
    }
}
