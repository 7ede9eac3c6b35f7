package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Service.SyncHealthScoreService;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5.12: from the start, the member with pending Health Score forms opens them from the user tab and taps one to answer it. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionnairesTest {

    @Before
    public void setUp() throws Exception {
        HealthHost.startBackend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberOpensHisPendingFormAndAnswersIt() throws Exception {
        MyQuestionnairesActivity screen = openPending();
        final RecyclerView list = screen.findViewById(R.id.rv_questionnaires);
        HealthHost.waitFor(() -> rowText(list, 1).equals("Alimentación"));

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Ana", ((TextView) row(list, 0).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(screen.getString(R.string.health_score_my_forms_pending),
                ((TextView) row(list, 0).findViewById(R.id.tv_subtitle)).getText().toString());
        assertEquals("Alimentación", rowText(list, 1));

        row(list, 1).findViewById(R.id.tv_text).performClick();
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(14, open.getIntExtra(QuestionnaireActivity.EXTRA_QUESTIONNAIRE_ID, 0));
    }

    @Test
    public void backFromThePendingFormsGoesToTheChoiceThenLeaves() throws Exception {
        MyQuestionnairesActivity screen = openPending();
        final RecyclerView list = screen.findViewById(R.id.rv_questionnaires);
        HealthHost.waitFor(() -> rowText(list, 1).equals("Alimentación"));

        screen.onBackPressed();
        HealthHost.waitFor(() -> rowText(list, 2).length() > 0);
        assertEquals(screen.getString(R.string.health_score_my_forms_answered), rowText(list, 1));
        assertEquals(screen.getString(R.string.health_score_my_forms_pending), rowText(list, 2));

        row(list, 1).findViewById(R.id.tv_text).performClick();
        HealthHost.waitFor(() -> rowText(list, 1).equals("Hábitos de sueño"));
        assertEquals("Hábitos de sueño", rowText(list, 1));

        screen.onBackPressed();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** From the start: ana logs in, the home shown again taps its questionnaires icon. */
    private static MyQuestionnairesActivity openPending() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        // the sync the start asked for runs; the home shown again reads the forms it kept
        Intent sync;
        while ((sync = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            if (SyncHealthScoreService.class.getName().equals(sync.getComponent().getClassName())) {
                runService(sync);
            }
        }
        ProgramStart.open(main, R.id.nav_view, R.id.nav_home);
        ProgramStart.touch(main.findViewById(R.id.iv_health_score_questionnaires));
        return (MyQuestionnairesActivity) ProgramStart.settle(main);
    }

    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null ? holder.itemView : null;
    }

    private static String rowText(RecyclerView list, int position) {
        View row = row(list, position);
        return row != null ? ((TextView) row.findViewById(R.id.tv_text)).getText().toString() : "";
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
