package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5.11: from the start, the member opens "My questionnaires", a pending questionnaire (Health Score, IPAQ), answers and sends it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireAnswerTest {

    @Before
    public void setUp() throws Exception {
        HealthHost.startBackend();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberAnswersAndSendsAQuestionnaire() throws Exception {
        final QuestionnaireActivity screen = (QuestionnaireActivity) pendingQuestionnaire(2);
        Intent open = screen.getIntent();
        HealthHost.waitFor(() -> option(screen, "Cinco o más") != null);
        option(screen, "Cinco o más").performClick();
        option(screen, "Más de ocho").performClick();
        screen.findViewById(R.id.btn_finish).performClick();
        HealthHost.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());

        // opened again, the questionnaire shows the answers the backend kept
        final QuestionnaireActivity again = Robolectric.buildActivity(QuestionnaireActivity.class, open).setup().get();
        HealthHost.waitFor(() -> option(again, "Cinco o más") != null);
        assertTrue(((CompoundButton) option(again, "Cinco o más").findViewById(R.id.check_button)).isChecked());
        assertFalse(((CompoundButton) option(again, "Ninguna").findViewById(R.id.check_button)).isChecked());
    }

    @Test
    public void memberAnswersIpaqFromHisPendingQuestionnaires() throws Exception {
        final QuestionnaireIPAQActivity screen = (QuestionnaireIPAQActivity) pendingQuestionnaire(1);
        HealthHost.waitFor(() -> ipaqRow(screen, 7) != null);
        View days = ipaqRow(screen, 1);
        assertEquals("DURANTE LOS ÚLTIMOS 7 DÍAS, ¿EN CUÁNTOS DÍAS HIZO ACTIVIDADES FÍSICAS INTENSAS?", text(days, R.id.tv_question));
        assertEquals("7", text(days, R.id.tv_value_max));
        assertEquals("Ninguna actividad física intensa", text(days, R.id.check_answer));
        assertEquals("16", text(ipaqRow(screen, 7), R.id.tv_value_max));
        ((SeekBar) days.findViewById(R.id.seekbar_progress)).setProgress(3);
        ((CompoundButton) ipaqRow(screen, 6).findViewById(R.id.check_answer)).setChecked(true);
        screen.findViewById(R.id.btn_save).performClick();
        HealthHost.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());

        // opened again, the form shows the answers the backend kept
        final QuestionnaireIPAQActivity again = Robolectric.buildActivity(QuestionnaireIPAQActivity.class, screen.getIntent()).setup().get();
        HealthHost.waitFor(() -> ipaqRow(again, 7) != null);
        assertEquals("3", text(ipaqRow(again, 1), R.id.tv_title));
        assertTrue(((CompoundButton) ipaqRow(again, 6).findViewById(R.id.check_answer)).isChecked());
        assertFalse(((CompoundButton) ipaqRow(again, 4).findViewById(R.id.check_answer)).isChecked());
    }

    @Test
    public void memberAnswersParQ() throws Exception {
        ProgramStart.memberHome();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity.class)
                .putExtra(QuestionnaireActivity.EXTRA_QUESTIONNAIRE_ID, -1);
        final QuestionnaireActivity screen = Robolectric.buildActivity(QuestionnaireActivity.class, open).setup().get();
        HealthHost.waitFor(() -> option(screen, "Sí") != null);
        // ana answered "no" to every question
        assertFalse(((CompoundButton) option(screen, "Sí").findViewById(R.id.check_button)).isChecked());
        assertTrue(((CompoundButton) option(screen, "No").findViewById(R.id.check_button)).isChecked());
        option(screen, "Sí").performClick();
        screen.findViewById(R.id.btn_finish).performClick();
        HealthHost.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());

        // opened again: "Sí" to the first question, "No" still to the others
        final QuestionnaireActivity again = Robolectric.buildActivity(QuestionnaireActivity.class, open).setup().get();
        HealthHost.waitFor(() -> option(again, "Sí") != null);
        assertTrue(((CompoundButton) option(again, "Sí").findViewById(R.id.check_button)).isChecked());
        assertFalse(((CompoundButton) option(again, "No").findViewById(R.id.check_button)).isChecked());
        assertTrue(((CompoundButton) option(again, "No", 1).findViewById(R.id.check_button)).isChecked());
        assertTrue(((CompoundButton) option(again, "No", 6).findViewById(R.id.check_button)).isChecked());
    }

    @Test
    public void memberAnswersRiskStratification() throws Exception {
        ProgramStart.memberHome();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuestionnaireActivity.class)
                .putExtra(QuestionnaireActivity.EXTRA_QUESTIONNAIRE_ID, -2);
        final QuestionnaireActivity screen = Robolectric.buildActivity(QuestionnaireActivity.class, open).setup().get();
        HealthHost.waitFor(() -> option(screen, "Sí") != null);
        option(screen, "Sí").performClick();
        screen.findViewById(R.id.btn_finish).performClick();
        HealthHost.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());

        final QuestionnaireActivity again = Robolectric.buildActivity(QuestionnaireActivity.class, open).setup().get();
        HealthHost.waitFor(() -> option(again, "Sí") != null);
        assertTrue(((CompoundButton) option(again, "Sí").findViewById(R.id.check_button)).isChecked());
        assertTrue(((CompoundButton) option(again, "No", 1).findViewById(R.id.check_button)).isChecked());
    }

    /** The row of the IPAQ form at this position (0 the member's header, then the seven questions). */
    /** From the start: ana opens "my questionnaires", its pending ones, and taps the one at this position. */
    private static Activity pendingQuestionnaire(int position) throws Exception {
        MainActivity main = ProgramStart.memberHome();
        ProgramStart.open(main, R.id.nav_view, R.id.nav_my_questionnaires);
        final View progress = main.findViewById(R.id.pb_sync);
        HealthHost.waitFor(() -> progress.getVisibility() == View.INVISIBLE);
        ProgramStart.tap(main, main.getString(R.string.health_score_my_forms_pending));
        Activity pending = ProgramStart.settle(main);
        shadowOf((ListView) pending.findViewById(R.id.lv_questionnaries)).performItemClick(position);
        return ProgramStart.settle(pending);
    }

    private static View ipaqRow(QuestionnaireIPAQActivity screen, int position) {
        ListView questions = screen.findViewById(R.id.lv_questions);
        questions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        questions.layout(0, 0, 1080, 20000);
        return questions.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row of the questions list that shows this option. */
    private static View option(QuestionnaireActivity screen, String title) {
        return option(screen, title, 0);
    }

    /** The row of the questions list that shows this option for the nth question that has it (from 0). */
    private static View option(QuestionnaireActivity screen, String title, int nth) {
        screen.getWindow().getDecorView().measure(0, 0);
        RecyclerView questions = screen.findViewById(R.id.rv_questions);
        if (questions == null) {
            return null;
        }
        questions.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        questions.layout(0, 0, 1080, 20000);
        for (int i = 0; i < questions.getChildCount(); i++) {
            View row = questions.getChildAt(i);
            TextView text = row.findViewById(R.id.tv_title);
            if (text != null && title.equals(text.getText().toString()) && nth-- == 0) {
                return row;
            }
        }
        return null;
    }
}
