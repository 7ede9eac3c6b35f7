/*
 * Robolectric test that starts from the health list, taps the PAR-Q row and checks the screen that
 * row opens. It checks that screen's title and the number of rows in its answer list.
 */
package com.Zaltalin.TgApp.Salud;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/** From the start, the member opens PAR-Q from the health list and reviews his answers. */
@RunWith(RobolectricTestRunner.class)
public class ParQTest {

    @After
    public void tearDown() {
        // Runs after every test, even one whose assertions failed, so no test leaves the backend
        // server running for the next.
        BackendServer.stop();
    }

    @Test
    public void memberReviewsHisParQAnswers() throws Exception {
        // tapTest returns the screen the tapped row started; the cast fails the test if the PAR-Q
        // row opens any other screen.
        FichaParQ parq = (FichaParQ) HealthHost.tapTest(HealthHost.healthList(), "PAR-Q");

        assertEquals("PAR-Q", ((TextView) parq.findViewById(R.id.txt_titulo_test)).getText().toString());
        ListView answers = parq.findViewById(R.id.list_parq);
        // the seven questions, then the habit and history rows
        assertEquals(12, answers.getAdapter().getCount());
    }
}
