/*
 * Both tests open MyQuestionnairesActivity from the home icon and read its RecyclerView through
 * row and rowText. These helpers lay the list out at a fixed size, because its holders exist only
 * after measure and layout. The first test checks the pending list and the questionnaire id that a
 * tap passes on. The second uses back presses to move from the pending list to a choice list, then
 * to the answered list, and finally out of the screen. Each wait polls rowText, which returns
 * empty until a row exists, so the conditions never touch a null view.
 */
package com.Zaltalin.TgApp.V2.HealthScore.Activity;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the start, the member with pending Health Score forms opens them from the user tab and taps one to answer it. */
@RunWith(RobolectricTestRunner.class)
public class MyQuestionnairesTest {

    @Before
    public void setUp() throws Exception {
        // Started before the login in openPending.
        HealthHost.startBackend();
    }

    @After
    public void tearDown() {
        // Stopped after each test so that the next one starts from the backend's initial data.
        BackendServer.stop();
    }

    @Test
    public void memberOpensHisPendingFormAndAnswersIt() throws Exception {
        MyQuestionnairesActivity screen = openPending();
        final RecyclerView list = screen.findViewById(R.id.rv_questionnaires);
        // The forms load asynchronously; a named second row means the list is filled.
        HealthHost.waitFor(() -> rowText(list, 1).equals("Alimentación"));

        assertEquals(2, list.getAdapter().getItemCount());
        // Row 0 is a header holding the member's name and the pending subtitle; rows from 1 on are
        // forms.
        assertEquals("Ana", ((TextView) row(list, 0).findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals(screen.getString(R.string.health_score_my_forms_pending),
                ((TextView) row(list, 0).findViewById(R.id.tv_subtitle)).getText().toString());
        assertEquals("Alimentación", rowText(list, 1));

        ProgramStart.touch(row(list, 1).findViewById(R.id.tv_text));
        // The tap only records the intent, so its target and extra can be read without starting
        // the questionnaire.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(QuestionnaireActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(14, open.getIntExtra(QuestionnaireActivity.EXTRA_QUESTIONNAIRE_ID, 0));
    }

    @Test
    public void backFromThePendingFormsGoesToTheChoiceThenLeaves() throws Exception {
        MyQuestionnairesActivity screen = openPending();
        final RecyclerView list = screen.findViewById(R.id.rv_questionnaires);
        HealthHost.waitFor(() -> rowText(list, 1).equals("Alimentación"));

        // The first back from the pending list shows the choice list: answered in row 1 and
        // pending in row 2.
        screen.onBackPressed();
        HealthHost.waitFor(() -> rowText(list, 2).length() > 0);
        assertEquals(screen.getString(R.string.health_score_my_forms_answered), rowText(list, 1));
        assertEquals(screen.getString(R.string.health_score_my_forms_pending), rowText(list, 2));

        // Choosing answered lists the answered forms, first "Hábitos de sueño".
        ProgramStart.touch(row(list, 1).findViewById(R.id.tv_text));
        HealthHost.waitFor(() -> rowText(list, 1).equals("Hábitos de sueño"));
        assertEquals("Hábitos de sueño", rowText(list, 1));

        // One back returns to the choice list and a second one finishes the screen.
        screen.onBackPressed();
        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }

    /** From the start: ana logs in (the sync the start asks for runs) and touches her home's questionnaires icon. */
    private static MyQuestionnairesActivity openPending() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        // ProgramStart.touch taps the questionnaires icon on the home screen.
        ProgramStart.touch(main.findViewById(R.id.iv_health_score_questionnaires));
        return (MyQuestionnairesActivity) ProgramStart.settle(main);
    }

    /**
     * Measures and lays the list out at 1080 by 1920, so that holders exist without a real window.
     * Returns null when nothing is bound at that position, for example before the data arrives.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder != null ? holder.itemView : null;
    }

    /**
     * Returns an empty string when the row is absent, so wait conditions can call equals on the
     * result safely.
     */
    private static String rowText(RecyclerView list, int position) {
        View row = row(list, position);
        return row != null ? ((TextView) row.findViewById(R.id.tv_text)).getText().toString() : "";
    }
}
