package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Loyalty.Member.SummaryPoints.Data.UpdateView;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6.9: the member opens the experience survey (as the points summary and the user tab open it),
 * gives a score, answers its questions and earns the survey's points; he can also unsubscribe from
 * the surveys.
 */
@RunWith(RobolectricTestRunner.class)
public class ExperienceSurveyTest {

    private static final String TOKEN = "tok-ana-c1-5b2e";
    private android.app.Activity main;

    @Before
    public void setUp() throws Exception {
        main = ProgramStart.memberHome();
        UpdateView.setUpdateViewPoints(false);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberScoresHisVisitAndAnswersTheQuestions() throws Exception {
        SurveyLauncherActivity.start(main);
        Intent launch = shadowOf(main).getNextStartedActivity();
        final SurveyLauncherActivity launcher = Robolectric.buildActivity(SurveyLauncherActivity.class, ProgramStart.delivered(launch)).setup().get();
        final TextView title = launcher.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().length() > 0);
        assertEquals("¿Qué tal tu última visita?", title.getText().toString());

        // "Genial": the positive questions follow.
        launcher.findViewById(R.id.check_encuesta_genial).performClick();
        waitFor(launcher::isFinishing);
        Intent questions = shadowOf(launcher).getNextStartedActivity();
        assertEquals(SurveyQuestionsActivity.class.getName(), questions.getComponent().getClassName());

        SurveyQuestionsActivity survey = Robolectric.buildActivity(SurveyQuestionsActivity.class, ProgramStart.delivered(questions)).setup().get();
        idle();
        survey.findViewById(R.id.btn_next).performClick();          // switch question, left on "yes"
        idle();
        EditText text = survey.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.et_text);
        text.setText("Las clases de la tarde");
        survey.findViewById(R.id.btn_next).performClick();          // last question: all answers are sent
        waitFor(survey::isFinishing);

        assertTrue(UpdateView.isUpdateViewPoints());
        assertEquals(270, pointsOnServer());
    }

    @Test
    public void memberUnsubscribesFromTheSurveys() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), SurveyLauncherActivity.class);
        final SurveyLauncherActivity launcher = Robolectric.buildActivity(SurveyLauncherActivity.class, launch).setup().get();
        final Button subscription = launcher.findViewById(R.id.btn_unsubscribe);
        waitFor(() -> subscription.getText().length() > 0);
        assertEquals("No quiero más encuestas", subscription.getText().toString());

        // The survey is read again after unsubscribing, and now offers to subscribe.
        subscription.performClick();
        waitFor(() -> subscription.getText().toString().equals("Quiero recibir encuestas"));
        assertFalse(launcher.isFinishing());
        assertEquals(250, pointsOnServer());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }

    private static int pointsOnServer() throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8089/loyalty/api/v1.1/members/1001/pointsrewards").openConnection();
        c.setRequestProperty("X-accesstoken", TOKEN);
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8").useDelimiter("\\A")) {
            return new org.json.JSONObject(s.next()).getInt("userPoints");
        }
    }
}
