/*
 * The tests start the backend, take the health list from HealthHost and tap the Health Score
 * entry, which syncs the score before the screen shows it. The first test reads the total score
 * and the category list. It then taps a category and a questionnaire and checks the id passed to
 * QuestionnaireActivity. The second test swaps the stored access token for one the backend
 * refuses, and checks that the sync error toast appears while the last sync time stays unchanged.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.HealthScoreConstants;
import com.Zaltalin.TgApp.HealthScorePrefs;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;

/** From the start, the member opens his Health Score; the app syncs it into Realm and shows it by category. */
@RunWith(RobolectricTestRunner.class)
public class HealthScoreTest {

    @Before
    public void setUp() throws Exception {
        // Started before the login that HealthHost.healthList performs.
        HealthHost.startBackend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberSeesHealthScoreByCategory() throws Exception {
        android.app.Activity main = HealthHost.healthList();
        // the screen asks the sync service, which stores the score the club sends
        HealthScoreMainActivity screen = (HealthScoreMainActivity) HealthHost.tapTest(main, HealthScoreConstants.HEALTH_TITLE);

        final TextView score = screen.findViewById(R.id.tv_score);
        // The total score is written only after the sync, so the test waits for any text.
        HealthHost.waitFor(() -> score.getText().length() > 0);
        assertEquals("30 / 100", score.getText().toString());
        ListView categories = screen.findViewById(R.id.lv_categories);
        assertEquals(2, categories.getAdapter().getCount());
        // Category items are plain strings that combine name and score.
        assertEquals("DESCANSO   30 / 50", categories.getAdapter().getItem(0));

        ProgramStart.touchRow(categories, 0);
        // settle lets the category tap replace the list with that category's questionnaires.
        ProgramStart.settle(screen);
        ListView forms = screen.findViewById(R.id.lv_questionnaries);
        assertEquals(1, forms.getAdapter().getCount());
        ProgramStart.touchRow(forms, 0);
        QuestionnaireActivity open = (QuestionnaireActivity) ProgramStart.settle(screen);
        // The questionnaire id reaches the new screen as an int extra; the default 0 would mean it
        // was missing.
        assertEquals(12, open.getIntent().getIntExtra(QuestionnaireActivity.EXTRA_QUESTIONNAIRE_ID, 0));
    }

    @Test
    public void refusedSyncTellsTheMemberAndKeepsTheLastSyncTime() throws Exception {
        android.app.Activity main = HealthHost.healthList();
        // Recorded before the refused sync so that the test can prove the sync did not move it.
        long synced = HealthScorePrefs.getLastSyncTime();
        // Meanwhile the club has ended the session (the stand-in keeps no expiry): a token it refuses.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", 0).edit()
                .putString("accessToken", "tok-expired").commit();
        // The tap's return value is not needed; only the toast and the stored time are checked.
        HealthHost.tapTest(main, HealthScoreConstants.HEALTH_TITLE);
        HealthHost.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.health_score_sync_data_error),
                ShadowToast.getTextOfLatestToast());
        // A refused sync must leave the last sync time exactly as it was.
        assertEquals(synced, HealthScorePrefs.getLastSyncTime());
    }
}
