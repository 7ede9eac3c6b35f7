/*
 * Walks from the member's home into free training's club activities, opens today's class in the
 * logging form and saves it. freeTrainingFromStart and the dialog helpers are static and
 * package-visible, so other tests in this package can reach the same screens. dialogWith waits for
 * the latest dialog that holds a given picker; pick sets that picker and taps OK, and pickTime
 * sets hours and minutes in one time dialog. waitUntil polls the main looper for up to 20 seconds.
 * The steps must run in order, list, class, form, picks, because each screen is built from the
 * intent of the one before.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.ActivitiesV2.Dbo.CalendarDetailsDbo;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Training.Activity.ExerciseVideoActivityTest;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the program's start: ana opens her training in the club drawer, taps its free training header,
 * picks the club activities, one of today's club classes, sees it in the form and logs it as free
 * training.
 */
@RunWith(RobolectricTestRunner.class)
public class AADDActivityTest {

    /**
     * From the start: ana opens her training in the club drawer, taps the routine's free training
     * header and, in the free training options, the one of this title; the screen it starts.
     */
    static Activity freeTrainingFromStart(int titleId) throws Exception {
        MainActivity main = ProgramStart.memberHome();
        ProgramStart.open(main, R.id.nav_view_left, R.id.nav_training);
        final ListView routine = main.findViewById(R.id.lv_generic);
        // The routine list fills later; its first row holds the free training header.
        HealthHost.waitFor(() -> routine.getAdapter() != null && routine.getAdapter().getCount() > 0);
        ProgramStart.touch(routine.getChildAt(0).findViewById(R.id.tv_title_FreeTrainingHeader));
        // settle returns the screen the header started, which holds the options list.
        Activity container = ProgramStart.settle(main);
        final ListView options = container.findViewById(R.id.lv_training_free);
        HealthHost.waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() > 0);
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Options are matched against the title resource text, so the lookup follows the shown
            // language.
            if (container.getString(titleId).equals(((TrainingFree) options.getAdapter().getItem(i)).getTitle())) {
                ExerciseVideoActivityTest.touchRow(options, i, R.id.tv_title);
                return ProgramStart.settle(container);
            }
        }
        // Reached only when no option has that title.
        throw new AssertionError("No free training option " + container.getString(titleId));
    }

    /** The dialog that a tapped row opened, once it shows (the picker of this id in it). */
    static Dialog dialogWith(final int pickerId) throws Exception {
        // Requires the dialog to be showing and to hold the picker, so a dialog opened earlier for
        // another row is not taken.
        HealthHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(pickerId) != null);
        return ShadowDialog.getLatestDialog();
    }

    /** Turns the dialog's picker to this row and taps its OK. */
    static void pick(int pickerId, int value) throws Exception {
        Dialog dialog = dialogWith(pickerId);
        ((NumberPicker) dialog.findViewById(pickerId)).setValue(value);
        // OK reads the picker, so the value must be set before this tap.
        ProgramStart.touch(dialog.findViewById(R.id.btn_ok));
    }

    /** Taps the row, picks hours and minutes in the time dialog it opens and returns what the row then shows. */
    static String pickTime(Activity screen, int row, int shown, int hours, int minutes) throws Exception {
        ProgramStart.touch(screen.findViewById(row));
        ((NumberPicker) dialogWith(R.id.picker_minutes).findViewById(R.id.picker_hours)).setValue(hours);
        pick(R.id.picker_minutes, minutes);
        // Read after OK, so it holds what the two picks produced.
        return ((TextView) screen.findViewById(row).findViewById(shown)).getText().toString();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private interface Check {
        boolean done();
    }

    private static void waitUntil(Check check) throws InterruptedException {
        // Sets a 20-second deadline. Each pass runs pending main-looper work and sleeps 20 ms, so
        // there are about 1000 passes at most.
        long end = System.currentTimeMillis() + 20000;
        while (!check.done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Checks once more after the loop, so a timeout fails the test instead of returning
        // quietly.
        assertTrue(check.done());
    }

    @Test
    public void memberLogsTodaysClassAsFreeTraining() throws Exception {
        AADDActivity list = (AADDActivity) freeTrainingFromStart(R.string.txt_directed_activity);
        final RecyclerView classes = list.findViewById(R.id.recycler_view);
        waitUntil(() -> classes.getAdapter() != null && classes.getChildCount() > 0);
        // Only one club class is listed for today.
        assertEquals(1, classes.getAdapter().getItemCount());

        ProgramStart.touch(classes.getChildAt(0));
        // The touched row starts the detail form, with the picked class as a parcel.
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AADDDetailActivity.class.getName(), next.getComponent().getClassName());
        CalendarDetailsDbo picked = next.getParcelableExtra("OBJECT_AADD");
        assertEquals("Pilates", picked.getActivity().getName());

        // delivered turns the recorded intent into the one the form receives, and setup brings the
        // form to resumed.
        final AADDDetailActivity form = Robolectric.buildActivity(AADDDetailActivity.class, ProgramStart.delivered(next)).setup().get();
        // The form opens showing the class's hour, 19:00.
        assertEquals("19:00", ((TextView) form.findViewById(R.id.tv_title_hour)).getText().toString());
        // the class and its hour picked again in the lists that their rows open
        ProgramStart.touch(form.findViewById(R.id.container_activity));
        // Row 1 of the activity picker gives Pilates, shown in capitals after OK.
        pick(R.id.picker_aadd, 1);
        assertEquals("PILATES", ((TextView) form.findViewById(R.id.container_activity).findViewById(R.id.tv_title_activity)).getText().toString());
        ProgramStart.touch(form.findViewById(R.id.container_hour));
        // Row 1 of the hours picker keeps 19:00.
        pick(R.id.picker_hours, 1);
        assertEquals("19:00", ((TextView) form.findViewById(R.id.container_hour).findViewById(R.id.tv_title_hour)).getText().toString());
        ProgramStart.touch(form.findViewById(R.id.btn_add_exercise));

        // Saving finishes the form, so waiting for isFinishing proves the log went through.
        waitUntil(form::isFinishing);
    }
}
