/*
 * The tests walk the workout flow in two screens. WorkoutActivity is reached through
 * AADDActivityTest.freeTrainingFromStart and lists the objectives. firstObjective taps the first
 * objective and captures the intent, without letting it start a screen. That intent builds
 * WorkoutDetailActivity by hand, where confirmFirstTemplate taps a template and confirms the
 * dialog; the first test then waits for the detail to finish. The second test builds its own
 * intent for a different objective to show that the detail filters templates by the objective it
 * receives.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.ObjetivesWorkout;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.WorkoutTemplates;
import com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the program's start (daily training, its free training header, Workout): the member
 * sees the workout objectives, picks one, sees its templates and assigns one as his routine; the
 * detail lists only the templates of the objective picked.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutActivityTest {

    @After
    public void tearDown() {
        // Stopped after every test so that each one starts from the backend's initial data.
        BackendServer.stop();
    }

    private interface Check {
        boolean done();
    }

    /**
     * Idles the main looper every 20 ms for up to 20 s until the check holds, then asserts it, so
     * a timeout fails the test.
     */
    private static void waitUntil(Check check) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!check.done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(check.done());
    }

    /** The objectives screen as the free training options start it; a tap opens the detail of the first. */
    private Intent firstObjective(WorkoutActivity objectives) throws Exception {
        final ListView list = objectives.findViewById(R.id.lv_workout);
        // The objectives arrive asynchronously; there must be exactly two, and the progress bar
        // must be invisible once they are shown.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals(View.INVISIBLE, objectives.findViewById(R.id.pb_receiving_data).getVisibility());
        ExerciseVideoActivityTest.touchRow(list, 0, R.id.tv_title);
        // The tap only records the intent; this reads it so that the test can check the target
        // class and the parcelable extra before using it.
        Intent next = shadowOf(objectives).getNextStartedActivity();
        assertEquals(WorkoutDetailActivity.class.getName(), next.getComponent().getClassName());
        ObjetivesWorkout picked = next.getParcelableExtra("INTEM_OBJETIVES_WORKOUT");
        assertEquals("Tonificar", picked.getObjetivo());
        // The intent is passed through ProgramStart.delivered before it builds the detail screen.
        return ProgramStart.delivered(next);
    }

    /**
     * Builds the detail screen from the intent and waits for its list, which must hold two
     * templates with id 501 first. It then taps that row and presses OK in the assign dialog. It
     * does not wait for the result; the caller waits for the screen to finish.
     */
    private static WorkoutActivityTest.Detail confirmFirstTemplate(Intent intent) throws Exception {
        ActivityController<WorkoutDetailActivity> controller = Robolectric.buildActivity(WorkoutDetailActivity.class, intent).setup();
        final WorkoutDetailActivity detail = controller.get();
        final ListView list = detail.findViewById(R.id.lv_workout_detail);
        waitUntil(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals(501, ((WorkoutTemplates) list.getAdapter().getItem(0)).getIdRutina());
        ExerciseVideoActivityTest.touchRow(list, 0, R.id.tv_title);
        // The tag must match exactly the one the detail screen shows the dialog under, or this
        // returns null and assertNotNull fails.
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager()
                .findFragmentByTag("ChatDialog Fragment Assing Workout Routine");
        assertNotNull(dialog);
        Dialog shown = dialog.getDialog();
        ProgramStart.touch(shown.findViewById(R.id.btn_ok));
        return new Detail(detail);
    }

    /**
     * Wraps the detail activity in a final field so that the caller's lambda can read it.
     */
    private static final class Detail {
        final WorkoutDetailActivity activity;

        Detail(WorkoutDetailActivity activity) {
            this.activity = activity;
        }
    }

    @Test
    public void memberAssignsATemplateOfTheObjectiveAsHisRoutine() throws Exception {
        Intent detail = firstObjective((WorkoutActivity) AADDActivityTest.freeTrainingFromStart(R.string.txt_workout));

        final Detail opened = confirmFirstTemplate(detail);

        // The screen finishing after OK is the sign that the assignment went through.
        waitUntil(() -> opened.activity.isFinishing());
    }

    @Test
    public void theDetailShowsOnlyTheTemplatesOfThePickedObjective() throws Exception {
        // Runs the start-up flow so that login and backend data exist; the intent it returns is
        // not used here.
        firstObjective((WorkoutActivity) AADDActivityTest.freeTrainingFromStart(R.string.txt_workout));
        Intent intent = new Intent(ClassApplication.getAppContext(), WorkoutDetailActivity.class);
        // An objective other than the first; its detail must list only template 503, not the two
        // of the first objective.
        intent.putExtra("INTEM_OBJETIVES_WORKOUT", new ObjetivesWorkout(2, 20, 2, 2, 1, "", "Perder peso", "", 1,
                "", "Perder peso", "", 2, "Moderada", false));

        final ListView list = Robolectric.buildActivity(WorkoutDetailActivity.class, intent).setup().get()
                .findViewById(R.id.lv_workout_detail);

        waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals(503, ((WorkoutTemplates) list.getAdapter().getItem(0)).getIdRutina());
    }
}
