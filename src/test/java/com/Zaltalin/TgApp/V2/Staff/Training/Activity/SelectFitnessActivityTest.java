/*
 * Checks the body-area picker used during routine generation: it refuses to finish with no area
 * chosen, and on finish it hands the chosen areas back in a result intent. Each test opens the
 * picker the way its caller does, through SelectFitnessActivity.start. It then taps check boxes
 * found by their row title and reads the outcome from Robolectric's shadows of the toast and the
 * activity result.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.Custom.FragmentHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Body areas of a routine generation: at least one area must be chosen, and the chosen ones go back to the setup. */
@RunWith(RobolectricTestRunner.class)
public class SelectFitnessActivityTest {

    @After
    public void tearDown() {
        // Idles the main looper after every test, so work still posted by the taps runs before the
        // next test begins.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opened as the generation setup opens it: no area chosen yet. */
    private static SelectFitnessActivity open() {
        // A bare FragmentHost is the calling activity. start records the intent it launches, and
        // that intent is then used to build the picker, so the picker gets exactly the extras
        // start puts in.
        Activity setup = Robolectric.buildActivity(FragmentHost.class).setup().get();
        SelectFitnessActivity.start(setup, false, false, false, 2);
        Intent intent = shadowOf(setup).getNextStartedActivity();
        return Robolectric.buildActivity(SelectFitnessActivity.class, ProgramStart.delivered(intent)).setup().get();
    }

    /** The check box of the area's row, as the list shows it. */
    private static CompoundButton box(SelectFitnessActivity screen, String area) {
        RecyclerView list = screen.findViewById(R.id.rv_main_content);
        // Only rows currently laid out as children are searched. An area scrolled out of the list
        // is therefore reported as missing by the AssertionError below.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (area.equals(((TextView) row.findViewById(R.id.tv_title)).getText().toString())) {
                return row.findViewById(R.id.check_button);
            }
        }
        throw new AssertionError("no row " + area);
    }

    private static void tap(SelectFitnessActivity screen, String area) throws Exception {
        ProgramStart.touch(box(screen, area));
    }

    @Test
    public void finishingWithNoAreaShowsTheErrorAndStays() throws Exception {
        SelectFitnessActivity screen = open();
        // Two taps on the same box check it and then clear it, so no area is chosen although the
        // list was touched.
        tap(screen, "Tronco");
        tap(screen, "Tronco");
        ProgramStart.touch(screen.findViewById(R.id.button_finish));

        assertEquals("Selecciona al menos una zona.", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void chosenAreasGoBackToTheSetup() throws Exception {
        SelectFitnessActivity screen = open();
        tap(screen, "Tren superior");
        tap(screen, "Tronco");
        // the picked areas show checked
        assertTrue(box(screen, "Tronco").isChecked() && !box(screen, "Tren inferior").isChecked());
        ProgramStart.touch(screen.findViewById(R.id.button_finish));

        assertTrue(screen.isFinishing());
        // The result code and intent come from the shadow, which keeps what the picker set before
        // finishing. The static readers then take the areas from that intent: lower body was never
        // tapped, trunk was.
        assertEquals(SelectFitnessActivity.RESULT_UPDATED, shadowOf(screen).getResultCode());
        Intent result = shadowOf(screen).getResultIntent();
        assertTrue(SelectFitnessActivity.trackIntentSize(result));
        assertFalse(SelectFitnessActivity.isLowerBodySelected(result));
        assertTrue(SelectFitnessActivity.isTrunkSelected(result));
    }
}
