/*
 * Checks that the routine button of AssignTrainingViewActivity, shown inside a HealthHost, starts
 * ViewContainerActivity for option 15, and that the container, built from that intent, lists the
 * free-training options. setUp starts the backend through HealthHost and logs a member in before
 * any screen is built, and tearDown stops the BackendServer.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.FreeTrainingSection.Data.TrainingFree;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member taps the routine entry and the container screen opens on its option 15, free
 * training, where he finds the ways to train (a workout template among them).
 */
@RunWith(RobolectricTestRunner.class)
public class AssignTrainingViewTest {

    @Before
    public void setUp() throws Exception {
        HealthHost.startBackend();
        com.Zaltalin.TgApp.ProgramStart.memberHome();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void routineEntryOpensFreeTrainingInTheContainer() throws Exception {
        HealthHost host = Robolectric.buildActivity(HealthHost.class).setup().get();
        host.show(new AssignTrainingViewActivity());
        ProgramStart.touch(host.findViewById(R.id.btn_routine));

        // Robolectric only records the start, so the intent is read back, checked and then used to
        // build the container.
        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ViewContainerActivity.class.getName(), open.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check.
        assertEquals(15, open.getIntExtra("OPTION_MENU", 0));
        ViewContainerActivity container = Robolectric.buildActivity(ViewContainerActivity.class, ProgramStart.delivered(open)).setup().get();
        assertEquals("ENTRENO LIBRE", ((Toolbar) container.findViewById(R.id.toolbar)).getTitle().toString());
        final ListView options = container.findViewById(R.id.lv_training_free);
        // This wait is not asserted; an empty list would then fail at the contains checks below.
        HealthHost.waitFor(() -> options.getAdapter() != null && options.getAdapter().getCount() > 0);
        java.util.List<String> titles = new java.util.ArrayList<>();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            titles.add(((TrainingFree) options.getAdapter().getItem(i)).getTitle());
        }
        // Compares against string resources, so the check follows the app's own texts; the titles
        // found are the failure message.
        assertTrue(titles.toString(), titles.contains(container.getString(R.string.txt_run)));
        assertTrue(titles.toString(), titles.contains(container.getString(R.string.txt_sports)));
    }
}
