/*
 * Drives the member's health questionnaires end to end under Robolectric. Each test goes from the
 * member home to one questionnaire through questionnaire(), touches answers and sends them. It
 * then reopens the same activity with the first screen's Intent and checks the answers the backend
 * kept. option() and ipaqRow() find rows by scrolling and idling the main looper, so a row exists
 * only after such a call, and the checks always fetch a row again instead of keeping an old View.
 * kept() and the PAR-Q test read the backend's stored JSON directly to check what was sent.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the start, the member opens "My questionnaires", a pending questionnaire (Health Score, IPAQ), answers and sends it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireAnswerTest {

    @Before
    public void setUp() throws Exception {
        // The screens reached through questionnaire() load from this backend, so it must run
        // before any of them is built.
        HealthHost.startBackend();
    }

    @After
    public void tearDown() {
        // Stopped after every test so that the next setUp can start it again.
        BackendServer.stop();
    }

    @Test
    public void memberAnswersAndSendsAQuestionnaire() throws Exception {
        // Opens the pending list and the entry titled "Alimentación". The cast holds only if that
        // entry opens a QuestionnaireActivity.
        final QuestionnaireActivity screen = (QuestionnaireActivity) questionnaire(R.string.health_score_my_forms_pending, "Alimentación");
        // Kept so the same questionnaire can be opened a second time after this screen has
        // finished.
        Intent open = screen.getIntent();
        // The rows appear only after the questions load, so the test waits until the last option
        // it will touch can be found.
        HealthHost.waitFor(() -> option(screen, "Cinco o más") != null);
        // the member touches the boxes he sees: a first choice, another for the same question, one for the next
        ProgramStart.touch(option(screen, "Ninguna").findViewById(R.id.check_button));
        ProgramStart.touch(option(screen, "Cinco o más").findViewById(R.id.check_button));
        ProgramStart.touch(option(screen, "Más de ocho").findViewById(R.id.check_button));
        // "Cinco o más" was touched after "Ninguna" for the same question, so only the later box
        // stays ticked: one answer a question.
        assertFalse(((CompoundButton) option(screen, "Ninguna").findViewById(R.id.check_button)).isChecked());
        // btn_finish sends the answers. The wait below ends once the screen is finishing, and the
        // assertion requires that it does.
        ProgramStart.touch(screen.findViewById(R.id.btn_finish));
        HealthHost.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());
        // the stand-in keeps what showed ticked, one answer a question
        assertEquals("[14113, 14123]", kept("14"));

        // opened again, the questionnaire shows the answers the backend kept
        final QuestionnaireActivity again = Robolectric.buildActivity(QuestionnaireActivity.class, open).setup().get();
        // Building the activity from the saved Intent loads the questions again, so the rows must
        // reappear before they are checked.
        HealthHost.waitFor(() -> option(again, "Cinco o más") != null);
        // The answer that was kept shows ticked and the one it replaced does not.
        assertTrue(((CompoundButton) option(again, "Cinco o más").findViewById(R.id.check_button)).isChecked());
        assertFalse(((CompoundButton) option(again, "Ninguna").findViewById(R.id.check_button)).isChecked());
    }

    @Test
    public void memberAnswersIpaqFromHisPendingQuestionnaires() throws Exception {
        // The "IPAQ" entry opens QuestionnaireIPAQActivity, whose questions sit in a ListView
        // rather than the RecyclerView that option() reads.
        final QuestionnaireIPAQActivity screen = (QuestionnaireIPAQActivity) questionnaire(R.string.health_score_my_forms_pending, "IPAQ");
        // Row 0 is the member's header and row 7 the last question, so once row 7 can be reached
        // all seven question rows can be built.
        HealthHost.waitFor(() -> ipaqRow(screen, 7) != null);
        View days = ipaqRow(screen, 1);
        // Row 1 is the first question: a count of days with a maximum of 7, whose check box is the
        // "no intense activity" answer.
        assertEquals("DURANTE LOS ÚLTIMOS 7 DÍAS, ¿EN CUÁNTOS DÍAS HIZO ACTIVIDADES FÍSICAS INTENSAS?", text(days, R.id.tv_question));
        assertEquals("7", text(days, R.id.tv_value_max));
        assertEquals("Ninguna actividad física intensa", text(days, R.id.check_answer));
        // The last question has a maximum of 16, unlike the day questions.
        assertEquals("16", text(ipaqRow(screen, 7), R.id.tv_value_max));
        ((SeekBar) ipaqRow(screen, 1).findViewById(R.id.seekbar_progress)).setProgress(3);
        // Ticking row 6's box gives that question the "none" answer instead of a seek bar value.
        ProgramStart.touch(ipaqRow(screen, 6).findViewById(R.id.check_answer));
        // btn_save sends the form, and the screen finishing marks the end of that step.
        ProgramStart.touch(screen.findViewById(R.id.btn_save));
        HealthHost.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());

        // opened again, the form shows the answers the backend kept
        final QuestionnaireIPAQActivity again = Robolectric.buildActivity(QuestionnaireIPAQActivity.class, screen.getIntent()).setup().get();
        HealthHost.waitFor(() -> ipaqRow(again, 7) != null);
        // After reopening, row 1 shows the 3 set on its seek bar. Row 6 keeps its ticked box, and
        // row 4, never touched, stays unticked.
        assertEquals("3", text(ipaqRow(again, 1), R.id.tv_title));
        assertTrue(((CompoundButton) ipaqRow(again, 6).findViewById(R.id.check_answer)).isChecked());
        assertFalse(((CompoundButton) ipaqRow(again, 4).findViewById(R.id.check_answer)).isChecked());
    }

    @Test
    public void untickingTheNoAnswerBoxShowsTheValueKept() throws Exception {
        final QuestionnaireIPAQActivity screen = (QuestionnaireIPAQActivity) questionnaire(R.string.health_score_my_forms_pending, "IPAQ");
        HealthHost.waitFor(() -> ipaqRow(screen, 7) != null);
        ((SeekBar) ipaqRow(screen, 2).findViewById(R.id.seekbar_progress)).setProgress(3);
        // The first touch ticks the no-answer box and the second unticks it. The checks below read
        // the row after the untick.
        ProgramStart.touch(ipaqRow(screen, 2).findViewById(R.id.check_answer));
        ProgramStart.touch(ipaqRow(screen, 2).findViewById(R.id.check_answer));
        // the box resets the answer to 0, and the row shows the 0 that will be sent
        assertEquals("0", text(ipaqRow(screen, 2), R.id.tv_title));
        // The seek bar is reset as well, so the label and the slider both show 0 instead of the 3
        // set before.
        assertEquals(0, ((SeekBar) ipaqRow(screen, 2).findViewById(R.id.seekbar_progress)).getProgress());
    }

    @Test
    public void memberAnswersParQ() throws Exception {
        // Taken from the answered list because this PAR-Q already holds answers in the backend's
        // data, which the checks below rely on.
        final QuestionnaireActivity screen = (QuestionnaireActivity) questionnaire(R.string.health_score_my_forms_answered, "PAR-Q");
        Intent open = screen.getIntent();
        // option() with no index returns the row for the first question that has this title.
        HealthHost.waitFor(() -> option(screen, "Sí") != null);
        // ana answered "no" to every question
        assertFalse(((CompoundButton) option(screen, "Sí").findViewById(R.id.check_button)).isChecked());
        assertTrue(((CompoundButton) option(screen, "No").findViewById(R.id.check_button)).isChecked());
        // Ticking "Sí" on the first question replaces its stored "No".
        ProgramStart.touch(option(screen, "Sí").findViewById(R.id.check_button));
        ProgramStart.touch(screen.findViewById(R.id.btn_finish));
        HealthHost.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());

        // opened again: "Sí" to the first question, "No" still to the others
        final QuestionnaireActivity again = Robolectric.buildActivity(QuestionnaireActivity.class, open).setup().get();
        HealthHost.waitFor(() -> option(again, "Sí") != null);
        assertTrue(((CompoundButton) option(again, "Sí").findViewById(R.id.check_button)).isChecked());
        assertFalse(((CompoundButton) option(again, "No").findViewById(R.id.check_button)).isChecked());
        // nth counts from 0 among rows with the same title, so 1 is the second question and 6 the
        // seventh. Both still show the stored "No".
        assertTrue(((CompoundButton) option(again, "No", 1).findViewById(R.id.check_button)).isChecked());
        assertTrue(((CompoundButton) option(again, "No", 6).findViewById(R.id.check_button)).isChecked());

        // "Sí" to the second question, the first left as it shows: the club keeps both
        ProgramStart.touch(option(again, "Sí", 1).findViewById(R.id.check_button));
        // Only the second question changed on this screen, yet the send must keep the first
        // question's "Sí" from the earlier send.
        ProgramStart.touch(again.findViewById(R.id.btn_finish));
        HealthHost.waitFor(again::isFinishing);
        // Reads the first PAR-Q record of the first health entry. respuesta1 to respuesta3 hold
        // each question's answer as the strings "true" or "false".
        JsonObject kept = BackendServer.data().getAsJsonArray("health").get(0).getAsJsonObject()
                .getAsJsonObject("tests").getAsJsonArray("parQ").get(0).getAsJsonObject();
        assertEquals("true", kept.get("respuesta1").getAsString());
        assertEquals("true", kept.get("respuesta2").getAsString());
        // The third question was not touched in either send, so it stays "false".
        assertEquals("false", kept.get("respuesta3").getAsString());
    }

    @Test
    public void memberAnswersRiskStratification() throws Exception {
        // Risk stratification opens the same QuestionnaireActivity as the other yes/no
        // questionnaires.
        final QuestionnaireActivity screen = (QuestionnaireActivity) questionnaire(R.string.health_score_my_forms_pending, "Estratificación del riesgo");
        Intent open = screen.getIntent();
        HealthHost.waitFor(() -> option(screen, "Sí") != null);
        // Only the first question's "Sí" is touched here.
        ProgramStart.touch(option(screen, "Sí").findViewById(R.id.check_button));
        ProgramStart.touch(screen.findViewById(R.id.btn_finish));
        HealthHost.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());

        final QuestionnaireActivity again = Robolectric.buildActivity(QuestionnaireActivity.class, open).setup().get();
        HealthHost.waitFor(() -> option(again, "Sí") != null);
        assertTrue(((CompoundButton) option(again, "Sí").findViewById(R.id.check_button)).isChecked());
        // The second question shows "No" ticked without being touched in this test.
        assertTrue(((CompoundButton) option(again, "No", 1).findViewById(R.id.check_button)).isChecked());
    }

    /** From the start: ana opens her home tile "Mis cuestionarios", her pending (or answered) ones, and taps the one with this name. */
    private static Activity questionnaire(int listed, String name) throws Exception {
        // Every test reaches its questionnaire this same way, starting from the logged-in member
        // home that ProgramStart provides.
        MainActivity main = ProgramStart.memberHome();
        ProgramStart.tap(main.findViewById(R.id.gridview_bottom_menu), "Mis cuestionarios");
        // The activity returned here is the screen the tap opened, and it is used for the next
        // step.
        Activity mine = ProgramStart.settle(main);
        final View progress = mine.findViewById(R.id.pb_sync);
        // The entries are tapped only after pb_sync turns INVISIBLE, because the taps below need
        // the loaded lists.
        HealthHost.waitFor(() -> progress.getVisibility() == View.INVISIBLE);
        // listed is a string resource id, either the pending label or the answered label, resolved
        // here to the text that is tapped.
        ProgramStart.tap(mine, mine.getString(listed));
        Activity list = ProgramStart.settle(mine);
        // name must match the title the questionnaire shows in the list.
        ProgramStart.tap(list, name);
        return ProgramStart.settle(list);
    }

    /** The options of the answers the stand-in keeps for ana's questionnaire with this id (those not deleted). */
    private static String kept(String questionnaire) {
        // Walks memberResponses of the given questionnaire id in the first health entry and
        // collects idOption in stored order. Answers flagged isDeleted are skipped.
        List<Integer> options = new ArrayList<>();
        for (JsonElement answer : BackendServer.data().getAsJsonArray("health").get(0).getAsJsonObject().getAsJsonObject("answers")
                .getAsJsonObject(questionnaire).getAsJsonArray("memberResponses")) {
            if (!answer.getAsJsonObject().get("isDeleted").getAsBoolean()) {
                options.add(answer.getAsJsonObject().get("idOption").getAsInt());
            }
        }
        // List.toString gives the "[a, b]" form that the test compares with.
        return options.toString();
    }

    /** The row of the IPAQ form at this position (0 the member's header, then the seven questions), scrolled to. */
    private static View ipaqRow(QuestionnaireIPAQActivity screen, int position) {
        // ProgramStart.row takes the ListView and a position, so callers first wait until the row
        // can be reached, as the tests do with row 7.
        return ProgramStart.row((ListView) screen.findViewById(R.id.lv_questions), position);
    }

    private static String text(View row, int id) {
        // Fails with a ClassCastException if id is not a TextView, or a NullPointerException if
        // the row does not contain it.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The row of the questions list that shows this option. */
    private static View option(QuestionnaireActivity screen, String title) {
        return option(screen, title, 0);
    }

    /** The row of the questions list that shows this option for the nth question that has it (from 0), scrolled to as a user scrolls. */
    private static View option(QuestionnaireActivity screen, String title, int nth) {
        // A missing list or adapter makes the loop run zero times and return null. That is what
        // lets waitFor poll option() before the screen has loaded.
        RecyclerView questions = screen.findViewById(R.id.rv_questions);
        for (int i = 0; questions != null && questions.getAdapter() != null && i < questions.getAdapter().getItemCount(); i++) {
            // Scrolls, then idles the main looper for 40 ms, so the layout manager builds the row
            // at i before it is looked up.
            questions.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40));
            // A position that is still not laid out gives null here and is skipped.
            View row = questions.getLayoutManager().findViewByPosition(i);
            TextView text = row != null ? row.findViewById(R.id.tv_title) : null;
            // Because && short-circuits, nth is decremented only on a title match. With nth 1, the
            // first "No" row fails 1 == 0 and leaves nth at 0, so the second "No" row matches.
            if (text != null && title.equals(text.getText().toString()) && nth-- == 0) {
                return row;
            }
        }
        // Returns null when fewer than nth + 1 rows carry this title.
        return null;
    }
}
