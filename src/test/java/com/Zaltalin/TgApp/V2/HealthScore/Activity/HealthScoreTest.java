package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.app.Application;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.HealthScoreConstants;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.HealthScorePrefs;
import com.Zaltalin.TgApp.V2.HealthScore.Service.SyncHealthScoreService;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** J5.12: from the start, the member opens his Health Score; the app syncs it into Realm and shows it by category. */
@RunWith(RobolectricTestRunner.class)
public class HealthScoreTest {

    @Before
    public void setUp() throws Exception {
        HealthHost.startBackend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberSeesHealthScoreByCategory() throws Exception {
        android.app.Activity main = HealthHost.healthList();
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedService() != null) {
            // the services the start asked for
        }
        HealthScoreMainActivity screen = (HealthScoreMainActivity) HealthHost.tapTest(main, HealthScoreConstants.HEALTH_TITLE);
        Intent sync = shadowOf(app).getNextStartedService();
        assertNotNull(sync);
        assertEquals(SyncHealthScoreService.class.getName(), sync.getComponent().getClassName());
        runService(sync);

        final TextView score = screen.findViewById(R.id.tv_score);
        HealthHost.waitFor(() -> score.getText().length() > 0);
        assertEquals("30 / 100", score.getText().toString());
        ListView categories = screen.findViewById(R.id.lv_categories);
        assertEquals(2, categories.getAdapter().getCount());
        assertEquals("DESCANSO   30 / 50", categories.getAdapter().getItem(0));

        shadowOf(categories).performItemClick(0);
        ListView forms = screen.findViewById(R.id.lv_questionnaries);
        assertEquals(1, forms.getAdapter().getCount());
        shadowOf(forms).performItemClick(0);
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(12, open.getIntExtra(QuestionnaireActivity.EXTRA_QUESTIONNAIRE_ID, 0));
    }

    @Test
    public void refusedSyncTellsTheMemberAndKeepsTheLastSyncTime() throws Exception {
        ProgramStart.memberHome();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService() != null) {
            // the services the start asked for
        }
        // Meanwhile the club has ended the session (the stand-in keeps no expiry): a token it refuses.
        RuntimeEnvironment.getApplication().getSharedPreferences("PreferenciaLogin", 0).edit()
                .putString("accessToken", "tok-expired").commit();
        Robolectric.buildActivity(HealthScoreMainActivity.class).setup();
        runService(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
        HealthHost.waitFor(() -> ShadowToast.getLatestToast() != null);

        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.health_score_sync_data_error),
                ShadowToast.getTextOfLatestToast());
        assertEquals(0, HealthScorePrefs.getLastSyncTime());
    }

    /** The service's worker thread, as an IntentService runs it; Volley answers on the main looper. */
    private static void runService(final Intent intent) throws Exception {
        final SyncHealthScoreService service = Robolectric.buildService(SyncHealthScoreService.class, intent).create().get();
        final Method handle = SyncHealthScoreService.class.getDeclaredMethod("onHandleIntent", Intent.class);
        handle.setAccessible(true);
        Thread worker = new Thread(() -> {
            try {
                handle.invoke(service, intent);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        worker.start();
        HealthHost.waitFor(() -> !worker.isAlive());
    }
}
