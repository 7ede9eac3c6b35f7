/*
 * Walks through the experience survey that the points screen opens for a member whose survey is
 * due. survey() takes a home signed in at the member's second centre (index 1 to memberHome),
 * opens her points, expects SurveyLauncherActivity and waits for its title. One test scores the
 * visit and answers the questions; the other unsubscribes. pointsOnServer reads the balance from
 * the stub backend to tell whether the survey's points were granted.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.app.Activity;
import android.widget.EditText;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.memberPoints;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.text;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the program's start: ana, whose experience survey is due at her second centre, opens
 * her points there (home tile "Mis puntos") and the points screen opens the survey; she gives a
 * score, answers its questions and earns the survey's points; she can also unsubscribe from the
 * surveys.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceSurveyTest {

    /**
     * Access token of member 1001, sent with the direct balance request in pointsOnServer.
     */
    private static final String TOKEN = "tok-ana-c1-5b2e";

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** Ana at her second centre opens her points: the survey the points screen opens. */
    private static Activity survey(MainActivity main) throws Exception {
        // Here memberPoints yields the survey launcher started over the points screen, not the
        // points themselves.
        Activity launcher = memberPoints(main);
        assertTrue(String.valueOf(launcher), launcher instanceof SurveyLauncherActivity);
        waitFor(() -> "¿Qué tal tu última visita?".equals(text(launcher, R.id.tv_title)));
        return launcher;
    }

    @Test
    public void memberScoresHisVisitAndAnswersTheQuestions() throws Exception {
        MainActivity main = ProgramStart.memberHome("ana@club.test", "ana2026", 1);
        Activity launcher = survey(main);

        // "Genial": the positive questions follow.
        ProgramStart.touch(launcher.findViewById(R.id.check_encuesta_genial));
        // settle picks up the questions screen that the score started.
        Activity survey = ProgramStart.settle(launcher);
        assertTrue(String.valueOf(survey), survey instanceof SurveyQuestionsActivity);
        // The first Siguiente is left on its default "yes" answer; draw with 40 on btn_next then
        // sets the second question before the free-text one.
        ProgramStart.tap(survey, "Siguiente");          // switch question, left on "yes"
        ProgramStart.draw(survey.findViewById(R.id.btn_next), 40);
        ProgramStart.touch(survey.findViewById(R.id.et_text));
        ((EditText) survey.findViewById(R.id.et_text)).setText("Las clases de la tarde");
        // The last Siguiente sends all answers, after which the questions screen finishes.
        ProgramStart.tap(survey, "Siguiente");          // last question: all answers are sent
        waitFor(survey::isFinishing);
        // 250 before, plus the survey's 20, gives 270.
        assertEquals(270, pointsOnServer());

        // Answered, the survey is no longer asked: the points show with the survey's.
        Activity points = memberPoints(main);
        waitFor(() -> "270".equals(text(points, R.id.tv_value)));
        // Nothing is started over the points this time, because the survey is no longer due.
        assertNull(shadowOf(points).getNextStartedActivity());
    }

    @Test
    public void memberUnsubscribesFromTheSurveys() throws Exception {
        Activity launcher = survey(ProgramStart.memberHome("ana@club.test", "ana2026", 1));
        // The survey is read again after unsubscribing, and now offers to subscribe.
        ProgramStart.tap(launcher, "No quiero más encuestas");
        // The button's wording switches to the subscribe text once the survey has been read again.
        waitFor(() -> "Quiero recibir encuestas".equals(text(launcher, R.id.btn_unsubscribe)));
        assertFalse(launcher.isFinishing());
        // Unsubscribing grants no points, so the balance stays at 250.
        assertEquals(250, pointsOnServer());
    }

    private static int pointsOnServer() throws Exception {
        // Reads userPoints for member 1001 with the access token; a failed request throws and
        // fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/loyalty/api/v1.1/members/1001/pointsrewards").openConnection();
        c.setRequestProperty("X-accesstoken", TOKEN);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new org.json.JSONObject(s.next()).getInt("userPoints");
        }
    }
}
