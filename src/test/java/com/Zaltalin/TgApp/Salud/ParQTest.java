package com.Zaltalin.TgApp.Salud;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.QuestionnaireActivity;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.google.gson.JsonObject;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.HealthScore.Activity.QuestionnaireAnswerTest.option;
import static org.junit.Assert.assertEquals;

/** J5.6: from the start, the member answers PAR-Q in his questionnaires, then opens it from the health list and reviews his answers. */
@RunWith(RobolectricTestRunner.class)
public class ParQTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberReviewsHisParQAnswers() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        ProgramStart.tap(main.findViewById(R.id.gridview_bottom_menu), "Mis cuestionarios");
        Activity mine = ProgramStart.settle(main);
        final View progress = mine.findViewById(R.id.pb_sync);
        HealthHost.waitFor(() -> progress.getVisibility() == View.INVISIBLE);
        ProgramStart.tap(mine, mine.getString(R.string.health_score_my_forms_answered));
        Activity answered = ProgramStart.settle(mine);
        // "Sí" to the fifth question; opened again, "Sí" to the second and the seventh, the fifth left as it shows
        answerYes(answered, 4);
        answerYes(answered, 1, 6);
        JsonObject kept = BackendServer.data().getAsJsonArray("health").get(0).getAsJsonObject()
                .getAsJsonObject("tests").getAsJsonArray("parQ").get(0).getAsJsonObject();
        // the club keeps the fifth "Sí" beside the new ones
        assertEquals("true", kept.get("respuesta5").getAsString());
        assertEquals("true", kept.get("respuesta2").getAsString());
        assertEquals("true", kept.get("respuesta7").getAsString());
        assertEquals("false", kept.get("respuesta1").getAsString());

        FichaParQ parq = (FichaParQ) HealthHost.tapTest(HealthHost.healthList(main), "PAR-Q");

        assertEquals("PAR-Q", ((TextView) parq.findViewById(R.id.txt_titulo_test)).getText().toString());
        ListView answers = parq.findViewById(R.id.list_parq);
        // the seven questions, then the habit and history rows
        assertEquals(12, answers.getAdapter().getCount());
        assertEquals("Sí", ((TextView) ProgramStart.row(answers, 4).findViewById(R.id.switch_val_CampoForm)).getText().toString());
    }

    /** Opens PAR-Q from the answered questionnaires, touches "Sí" of these questions (from 0) and sends it. */
    private static void answerYes(Activity answered, int... questions) throws Exception {
        ProgramStart.tap(answered, "PAR-Q");
        final QuestionnaireActivity screen = (QuestionnaireActivity) ProgramStart.settle(answered);
        HealthHost.waitFor(() -> option(screen, "No", 6) != null);
        for (int question : questions) {
            ProgramStart.touch(option(screen, "Sí", question).findViewById(R.id.check_button));
        }
        ProgramStart.touch(screen.findViewById(R.id.btn_finish));
        HealthHost.waitFor(screen::isFinishing);
    }
}
