package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.widget.ListView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Activity.ViewContainerActivity;
import com.Zaltalin.TgApp.V2.Training.Data.ExercisePhase;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** J4.13: the member taps the routine entry and his assigned training opens in the container screen. */
@RunWith(RobolectricTestRunner.class)
public class AssignTrainingViewTest {

    @Before
    public void setUp() throws Exception {
        HealthHost.startBackend();
        HealthHost.loginAna();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberOpensHisAssignedTrainingInTheContainer() throws Exception {
        HealthHost host = Robolectric.buildActivity(HealthHost.class).setup().get();
        host.show(new AssignTrainingViewActivity());
        host.findViewById(R.id.btn_routine).performClick();

        Intent open = shadowOf(host).getNextStartedActivity();
        assertEquals(ViewContainerActivity.class.getName(), open.getComponent().getClassName());
        ViewContainerActivity container = Robolectric.buildActivity(ViewContainerActivity.class, open).setup().get();
        final ListView list = container.findViewById(R.id.lv_generic);
        HealthHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("Sentadilla", ((ExercisePhase) list.getAdapter().getItem(4)).getExercise());
    }
}
