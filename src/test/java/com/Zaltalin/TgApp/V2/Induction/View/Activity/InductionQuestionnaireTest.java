/*
 * Tests the induction questionnaire that a new member sees. setUp reaches it through
 * ProgramStart.newMember() and waits for the list's adapter, which every touch on a row needs. One
 * test answers both questions and checks the success screen and the tasks the backend then holds.
 * The other answers only the first question and checks that nothing goes further.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.Zaltalin.TgApp.ContentTestSupport;
import com.Zaltalin.TgApp.ProgramStart;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A new member fills the induction questionnaire. */
@RunWith(RobolectricTestRunner.class)
public class InductionQuestionnaireTest {

    /**
     * Set again in setUp for each test. The list can be used only once its adapter exists.
     */
    private InductionQuestionnaire screen;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        // From the start: new member bruno's main screen opens his induction questionnaire.
        screen = (InductionQuestionnaire) ProgramStart.newMember();
        list = (RecyclerView) screen.findViewById(R.id.recycler_view);
        ContentTestSupport.waitUntil(() -> list.getAdapter() != null);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void answeringEveryQuestionCreatesTheAssistant() throws Exception {
        // Header, then question 1 with three options, then question 2 with two.
        assertEquals(1 + 1 + 3 + 1 + 2, list.getAdapter().getItemCount());
        // Position 2 is the first option of question 1, after the header at 0 and the question at
        // 1. Position 6 is the first option of question 2, whose title sits at 5.
        answer(2);
        answer(6);

        ProgramStart.touch(screen.findViewById(R.id.btn_create_assistant));
        // The next screen starts only after the send, so the test waits for its Intent.
        ContentTestSupport.waitUntil(() -> shadowOf(screen).peekNextStartedActivity() != null);

        android.app.Activity done = ProgramStart.settle(screen);
        assertTrue(done instanceof CorrectInductionQuestionnaire);
        assertEquals("Tu asistente de bienvenida está listo: reserva tus primeras citas.",
                ((android.widget.TextView) done.findViewById(R.id.tv_message)).getText().toString());
        // The first options (lose weight; trained before) give the welcome visit and task 3.
        assertEquals("[1, 3]", taskIdsOf("1002", "tok-bruno-c1-3c77"));
    }

    /** Scrolls the list to the option at this position as a user does and touches its box. */
    private void answer(int position) throws Exception {
        // Idling the main looper for 40 ms lets the scroll lay out the row. Otherwise
        // findViewByPosition returns null and the touch fails.
        list.scrollToPosition(position);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(40));
        ProgramStart.touch(list.getLayoutManager().findViewByPosition(position).findViewById(R.id.check_button));
    }

    /** The induction tasks the backend holds for the member. */
    private static String taskIdsOf(String member, String token) throws Exception {
        // Asks the backend over HTTP, outside the app, for the member's tasks, using the
        // X-accesstoken header.
        java.net.HttpURLConnection call = (java.net.HttpURLConnection) new java.net.URL(
                "http://127.0.0.1:8089/tg_members/api/members/" + member + "/tasks").openConnection();
        call.setRequestProperty("X-accesstoken", token);
        java.util.List<Integer> ids = new java.util.ArrayList<>();
        // try-with-resources closes the reader. An error status makes getInputStream throw, which
        // fails the test.
        try (java.io.InputStreamReader in = new java.io.InputStreamReader(call.getInputStream(), "UTF-8")) {
            for (com.google.gson.JsonElement task : new com.google.gson.JsonParser().parse(in).getAsJsonArray()) {
                // Keeps only idTask, in the order the backend returns them.
                ids.add(task.getAsJsonObject().get("idTask").getAsInt());
            }
        }
        return ids.toString();
    }

    @Test
    public void anUnansweredQuestionIsNotSent() throws Exception {
        // Only question 1 is answered.
        answer(2);

        ProgramStart.touch(screen.findViewById(R.id.btn_create_assistant));
        ContentTestSupport.waitUntil(() -> ShadowToast.getLatestToast() != null);

        assertEquals("Hay preguntas sin contestar.", ShadowToast.getTextOfLatestToast());
        // No next activity was started, so the form stays on screen.
        assertNull(shadowOf(screen).getNextStartedActivity());
    }
}
