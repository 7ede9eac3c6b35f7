/*
 * Both tests reach RunActivity through AADDActivityTest.freeTrainingFromStart, fill it in, tap the
 * save button and then pump the main looper with idleFor. The first test proves a finished save in
 * two ways: the screen is finishing, and the backend holds the distance as the first entry of
 * freeActivities. The second test proves a refused save in three ways: the screen stays, the
 * latest toast carries the server's message, and the button is enabled again. The run field is
 * shared between each test and idleFor, so it must be assigned before idleFor is called.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the program's start (daily training, its free training header, run): the member logs
 * a run by hand (distance, hour and duration picked in the time dialog) and the screen closes once
 * the backend has recorded it; a run without duration (the screen opened as the free training
 * options open it) is refused and the screen stays, with the server's message and the save button
 * enabled again.
 */
@RunWith(RobolectricTestRunner.class)
public class RunActivityTest {

    /**
     * Assigned at the start of each test and read by idleFor on every round of its loop.
     */
    private RunActivity run;

    @After
    public void tearDown() {
        // Stopped after every test so that the next one starts from the backend's initial data.
        BackendServer.stop();
    }

    /**
     * Runs queued main-thread work every 20 ms until millis have passed or the screen is
     * finishing, whichever comes first. It asserts nothing itself, so callers check isFinishing
     * afterwards; with 20000 a quick save returns as soon as finish is called.
     */
    private void idleFor(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end && !run.isFinishing()) {
            shadowOf(Looper.getMainLooper()).idle();
            // The pause lets work done off the main thread post its result before the next idle.
            Thread.sleep(20);
        }
    }

    @Test
    public void memberLogsARun() throws Exception {
        run = (RunActivity) AADDActivityTest.freeTrainingFromStart(R.string.txt_run);
        assertEquals("km", ((TextView) run.findViewById(R.id.tv_unit)).getText().toString());
        EditText distance = run.findViewById(R.id.et_distance);
        distance.setText("5");
        // whole kilometres, as the screen reads them: a decimal point typed is not taken
        distance.append(".");
        assertEquals("5", distance.getText().toString());
        // the rows the member taps show what he picked in the time dialog
        assertEquals("07:30:00", AADDActivityTest.pickTime(run, R.id.container_hour, R.id.tv_title_hour, 7, 30));
        assertEquals("00:35:00", AADDActivityTest.pickTime(run, R.id.container_duration, R.id.tv_title_duration, 0, 35));

        ProgramStart.touch(run.findViewById(R.id.btn_add_exercise));

        // Up to 20 s, cut short as soon as the screen closes.
        idleFor(20000);
        assertTrue(run.isFinishing());
        // The stored distance is the whole number 5, the same value the field kept after the typed
        // point was refused.
        assertEquals(5, BackendServer.data().getAsJsonArray("freeActivities").get(0).getAsJsonObject().get("distance").getAsInt());
    }

    @Test
    public void runWithoutDurationIsRefused() throws Exception {
        run = (RunActivity) AADDActivityTest.freeTrainingFromStart(R.string.txt_run);
        ((EditText) run.findViewById(R.id.et_distance)).setText("5");
        AADDActivityTest.pickTime(run, R.id.container_hour, R.id.tv_title_hour, 7, 30);

        ProgramStart.touch(run.findViewById(R.id.btn_add_exercise));

        // The refusal is expected to leave the screen open, so this loop runs its full 3 s before
        // the checks.
        idleFor(3000);
        assertFalse(run.isFinishing());
        assertEquals("La duración y la hora son obligatorias", ShadowToast.getTextOfLatestToast());
        assertTrue(run.findViewById(R.id.btn_add_exercise).isEnabled());
    }
}
