/*
 * The test opens SportsFragmentActivity through AADDActivityTest.freeTrainingFromStart and waits
 * for the sports list to fill the activity row. It then picks the sport again and sets hour and
 * duration through AADDActivityTest helpers. Finally it taps save and waits until the screen
 * finishes. waitUntil pumps the main looper between checks, because the list and the save both
 * complete asynchronously.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.os.Looper;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the program's start (daily training, its free training header, sports): the member
 * sees the sports of his centre, sets hour and duration of the session in the time picker and
 * logs it.
 */
@RunWith(RobolectricTestRunner.class)
public class SportsFragmentActivityTest {

    @After
    public void tearDown() {
        // Stopped after the test so that later tests start from the backend's initial data.
        BackendServer.stop();
    }

    /**
     * The condition polled by waitUntil, supplied as a lambda or a method reference.
     */
    private interface Check {
        boolean done();
    }

    /**
     * Idles the main looper every 20 ms for up to 20 s until the check holds, then asserts it, so
     * a timeout fails the test instead of passing silently.
     */
    private static void waitUntil(Check check) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!check.done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(check.done());
    }

    @Test
    public void memberLogsASportSession() throws Exception {
        final SportsFragmentActivity sports = (SportsFragmentActivity) AADDActivityTest.freeTrainingFromStart(R.string.txt_sports);
        final TextView sport = sports.findViewById(R.id.tv_title_activity);
        // The sport row is filled only after the centre's sports arrive; PÁDEL is the one it shows
        // first.
        waitUntil(() -> "PÁDEL".equals(sport.getText().toString()));

        // the sport picked again in the list its row opens; hour and duration in the time dialog of theirs
        ProgramStart.touch(sports.findViewById(R.id.container_activity));
        // Picking index 1 of the list that opened leaves the row reading PÁDEL, as the next
        // assertion checks.
        AADDActivityTest.pick(R.id.picker_aadd, 1);
        assertEquals("P\u00c1DEL", sport.getText().toString());
        assertEquals("18:00:00", AADDActivityTest.pickTime(sports, R.id.container_hour, R.id.tv_title_hour, 18, 0));
        assertEquals("01:00:00", AADDActivityTest.pickTime(sports, R.id.container_duration, R.id.tv_title_duration, 1, 0));
        ProgramStart.touch(sports.findViewById(R.id.btn_add_exercise));

        // Finishing is the only sign of a saved session that this test checks.
        waitUntil(sports::isFinishing);
    }
}
