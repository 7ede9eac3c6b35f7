/*
 * Robolectric tests that drive the exercise filter from the member's routine to the list of
 * matching exercises and back into the session, against a stub backend started before and stopped
 * after each test. Every test reaches the filter through filterFromTheStart, then turns the
 * pickers, opens the list screen and polls the main looper until the list's adapter is set or the
 * progress bar hides. Results are checked on the screens and, for the add path, by reading the
 * stored session straight from the backend with todaysRoutine. The backend must be listening
 * before any navigation, because both the app and todaysRoutine call it.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.os.Looper;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.NumberPicker;

import android.support.v4.app.Fragment;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Training.Fragment.ExercisesRoutineActivity;
import com.Zaltalin.TgApp.V2.Training.Data.ModelAdapterFilterExercises;
import com.proyecto.mygofit.R;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.action;
import static com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest.touchRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From today's routine (training in the club drawer) the member opens the exercise filter
 * (the routine screen hands it the session under ITEM_ROUTINE_SESSION), picks the main part, a
 * machine type and a muscle group, sees the centre's exercises that match and adds one to the
 * session.
 */
@RunWith(RobolectricTestRunner.class)
public class FilterExercisesActivityTest {

    @Before
    public void setUp() {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Ana's routine of today as the backend gives it to the routine screen (GET .../session). */
    private static JSONObject todaysRoutine() throws Exception {
        // Reads the session from the stub backend with the member's access header, so the
        // assertion sees what the club stored rather than what a screen shows.
        HttpURLConnection call = (HttpURLConnection) new URL("http://127.0.0.1:8089/tg_dev/1001/session").openConnection();
        call.setRequestProperty("X-accesstoken", "tok-ana-c1-5b2e");
        try (Scanner in = new Scanner(call.getInputStream(), "UTF-8")) {
            // The "\\A" delimiter makes the Scanner return the whole response body as one token,
            // which is parsed as a single JSON object.
            return new JSONObject(in.useDelimiter("\\A").next());
        }
    }

    /** The member turns a picker to the given row. */
    private static void turn(FilterExercisesActivity filter, int pickerId, int value) {
        NumberPicker picker = filter.findViewById(pickerId);
        int old = picker.getValue();
        // Setting the value on a NumberPicker from code does not notify its OnValueChangeListener,
        // so the old value is captured first and the screen's callback is called by hand with it.
        picker.setValue(value);
        filter.onValueChange(picker, old, value);
    }

    private static ListExercisesActivity showList(FilterExercisesActivity filter) throws Exception {
        ProgramStart.touch(filter.findViewById(R.id.btn_show));
        // The cast assumes that touching the show button started exactly the list screen; any
        // other started activity fails here with a ClassCastException.
        return (ListExercisesActivity) ProgramStart.settle(filter);
    }

    private static ListView waitForExercises(ListExercisesActivity screen) throws InterruptedException {
        ListView list = screen.findViewById(R.id.lv_generic);
        // Polls for at most 20 seconds: each pass runs the main looper's pending work, where the
        // loaded result is posted, and sleeps 20 ms to let background work progress.
        long end = System.currentTimeMillis() + 20000;
        while (list.getAdapter() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // If the deadline passed with no adapter, this assertion fails the test instead of
        // returning an empty list.
        assertNotNull(list.getAdapter());
        return list;
    }

    private static void waitWhileLoading(ListExercisesActivity screen) throws InterruptedException {
        View progress = screen.findViewById(R.id.pb_sync);
        long end = System.currentTimeMillis() + 20000;
        // Stops when the progress bar hides, the screen is finishing, or 20 seconds pass; nothing
        // is asserted, so each caller checks which of these ended the wait.
        while (progress.getVisibility() == View.VISIBLE && !screen.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private static String title(ListView list, int position) {
        // Assumes every row is a ModelAdapterFilterExercises; a row of another type would throw a
        // ClassCastException.
        return ((ModelAdapterFilterExercises) list.getAdapter().getItem(position)).getTitle();
    }

    /** From the start: Ana logs in, opens her training in the club drawer and taps "add exercises". */
    static FilterExercisesActivity filterFromTheStart() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        Fragment routine = ProgramStart.open(main, R.id.nav_view_left, R.id.nav_training);
        // The message shows what fragment was opened if it is not the routine.
        assertTrue(String.valueOf(routine), routine instanceof ExercisesRoutineActivity);
        final ListView list = main.findViewById(R.id.lv_generic);
        // Waits for at least one routine row so the add action works on a loaded session.
        HealthHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        action(main, R.id.actionButton_addExercises);
        return (FilterExercisesActivity) ProgramStart.settle(main);
    }

    @Test
    public void memberAddsAChestMachineExerciseToTheMainPart() throws Exception {
        FilterExercisesActivity filter = filterFromTheStart();
        // The main part is chosen by its visible label.
        ProgramStart.tap(filter, "Principal");
        turn(filter, R.id.np_machine, 4);        // machines
        turn(filter, R.id.np_musclegroup, 4);    // chest

        ListExercisesActivity screen = showList(filter);
        ListView list = waitForExercises(screen);
        // With both pickers set, exactly one exercise of the centre must match.
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Press de pecho en m\u00e1quina", title(list, 0));

        touchRow(list, 0, R.id.checkBox_exercise);
        ProgramStart.touch(screen.findViewById(R.id.btn_action));

        // Waits for the add call to end; the screen finishing is what shows the club accepted it.
        waitWhileLoading(screen);
        assertTrue(screen.isFinishing());
        // The first session's mainPart, as the backend now keeps it, must name the added exercise.
        String main = todaysRoutine().getJSONArray("sessions").getJSONObject(0).getString("mainPart");
        assertTrue(main, main.contains("Press de pecho en m\u00e1quina"));
    }

    @Test
    public void pickingActivitiesHidesTheMachineAndMuscleChoiceAndListsTheCentresActivities() throws Exception {
        FilterExercisesActivity filter = filterFromTheStart();
        turn(filter, R.id.np_musclegroup, 11);   // quadriceps, left behind when the member picks activities
        ProgramStart.tap(filter, "Actividad");

        // Picking activities unticks the exercise choice and makes the picker container INVISIBLE,
        // not GONE, so it keeps its space.
        assertFalse(((CompoundButton) filter.findViewById(R.id.checkbox_exercise)).isChecked());
        assertEquals(View.INVISIBLE, filter.findViewById(R.id.container_numberPicker).getVisibility());
        // Only one activity is listed although a muscle group was left set, so the leftover picker
        // value does not narrow the activities.
        ListView list = waitForExercises(showList(filter));
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("Spinning", title(list, 0));
    }

    @Test
    public void addingWithNothingPickedSendsNothingAndKeepsTheListOpen() throws Exception {
        FilterExercisesActivity filter = filterFromTheStart();
        turn(filter, R.id.np_machine, 3);        // free weights
        turn(filter, R.id.np_musclegroup, 4);    // chest

        ListExercisesActivity screen = showList(filter);
        ListView list = waitForExercises(screen);
        assertEquals("Press de banca con mancuernas", title(list, 0));
        // The action is touched with no row ticked.
        ProgramStart.touch(screen.findViewById(R.id.btn_action));

        waitWhileLoading(screen);
        // The screen is still open and its action button is enabled again, so nothing was added
        // and the member can retry.
        assertFalse(screen.isFinishing());
        assertTrue(screen.findViewById(R.id.btn_action).isEnabled());
    }
}
