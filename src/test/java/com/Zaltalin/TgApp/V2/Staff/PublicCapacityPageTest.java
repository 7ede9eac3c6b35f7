/*
 * Checks that the staff menu's public capacity entry leaves the app. From the staff home screen,
 * the entry starts a view intent on the backend's public capacity page instead of opening a screen
 * of its own.
 */
package com.Zaltalin.TgApp.V2.Staff;

import android.content.Intent;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** From the staff main screen the staff member taps the public capacity entry and its page opens. */
@RunWith(RobolectricTestRunner.class)
public class PublicCapacityPageTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void staffOpensThePublicCapacityPage() throws Exception {
        MainActivity main = ProgramStart.staffHome();
        ProgramStart.open(main, R.id.nav_view, R.id.nav_control_capacity_gym);

        // The intent comes from Robolectric's record of started activities, so nothing is actually
        // opened.
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://127.0.0.1:8089/gestion_centro/public/capacity/1", page.getDataString());
    }
}
