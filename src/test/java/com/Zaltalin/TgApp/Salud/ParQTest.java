package com.Zaltalin.TgApp.Salud;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/** J5.6: the member opens PAR-Q from the health list and reviews his answers. */
@RunWith(RobolectricTestRunner.class)
public class ParQTest {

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
    public void memberReviewsHisParQAnswers() throws Exception {
        HealthHost host = Robolectric.buildActivity(HealthHost.class).setup().get();
        Intent open = host.openFromHealthList("PAR-Q");
        FichaParQ parq = Robolectric.buildActivity(FichaParQ.class, open).setup().get();

        assertEquals("PAR-Q", ((TextView) parq.findViewById(R.id.txt_titulo_test)).getText().toString());
        ListView answers = parq.findViewById(R.id.list_parq);
        // the seven questions, then the habit and history rows
        assertEquals(12, answers.getAdapter().getCount());
    }
}
