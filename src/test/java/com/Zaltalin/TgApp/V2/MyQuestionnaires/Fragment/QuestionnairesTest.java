/*
 * Walks the questionnaires flow from the member's home: the grid tile opens the member's screen,
 * its pending entry opens the options screen, and a row there opens one questionnaire. Each step
 * taps the current screen and takes the activity that ProgramStart.settle hands back, then checks
 * the intent extras that carried the data.
 */
package com.Zaltalin.TgApp.V2.MyQuestionnaires.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.HealthScore.Activity.QuestionnaireActivity;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Activity.OptionsQuestionnariesActivity;
import com.Zaltalin.TgApp.V2.MyQuestionnaires.Data.Questionnarie;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** From the start, the member opens his home tile "Mis cuestionarios", sees the pending ones and opens one to answer. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnairesTest {

    @After
    public void tearDown() {
        // Runs after every test, even a failing one, so the backend is never left running into the
        // next test.
        BackendServer.stop();
    }

    @Test
    public void memberListsPendingQuestionnairesAndOpensOne() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        ProgramStart.tap(main.findViewById(R.id.gridview_bottom_menu), "Mis cuestionarios");
        Activity mine = ProgramStart.settle(main);
        // Looked up once and kept final so the polling lambda below can read it.
        final View progress = mine.findViewById(R.id.pb_sync);
        // the list request is answered when the progress bar goes away again
        HealthHost.waitFor(() -> progress.getVisibility() == View.INVISIBLE);

        ProgramStart.tap(mine, mine.getString(R.string.health_score_my_forms_pending));
        OptionsQuestionnariesActivity screen = (OptionsQuestionnariesActivity) ProgramStart.settle(mine);
        Intent list = screen.getIntent();
        ArrayList<Questionnarie> pending = list.getParcelableArrayListExtra("QUESTIONNARIES");
        // Three pending questionnaires are expected, the risk one first; the -1 default in the
        // type check makes a missing extra fail instead of matching.
        assertEquals(3, pending.size());
        assertEquals("Estratificación del riesgo", pending.get(0).getName());
        assertEquals(1, list.getIntExtra("TYPE_QUESTIONNARIE", -1));

        ListView rows = screen.findViewById(R.id.lv_questionnaries);
        // The adapter must hold the same three rows the intent carried.
        assertEquals(3, rows.getAdapter().getCount());
        ProgramStart.tap(screen, "Alimentación");
        Intent open = ((QuestionnaireActivity) ProgramStart.settle(screen)).getIntent();
        // The default of 0 makes an absent id fail against the expected 14.
        assertEquals(14, open.getIntExtra(QuestionnaireActivity.EXTRA_QUESTIONNAIRE_ID, 0));

        // back on "My questionnaires", the member taps his answered ones
        ProgramStart.tap(mine, mine.getString(R.string.health_score_my_forms_answered));
        // The tap is on the member's screen again, not on the options screen, so settle returns
        // what that screen opened.
        Intent answered = ProgramStart.settle(mine).getIntent();
        assertEquals(OptionsQuestionnariesActivity.class.getName(), answered.getComponent().getClassName());
        // Answered questionnaires are sent with type 0, pending ones with type 1.
        assertEquals(0, answered.getIntExtra("TYPE_QUESTIONNARIE", -1));
    }
}
