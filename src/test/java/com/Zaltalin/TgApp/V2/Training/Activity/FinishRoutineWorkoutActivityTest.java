/*
 * Robolectric tests of finishing a workout: the survey, the count of validated exercises, the
 * summary screen and its share text. One test comes from the program's start through the exercise
 * screen; the others build the finish screen directly with the two extras the workout screen
 * sends, a SummaryWorkoutRoutine and the exercise rows as a JSON string. Activities started by a
 * screen are only recorded by Robolectric's shadow, so each next screen is built by hand from the
 * recorded intent. rate polls the main looper until the backend's answer is handled, and
 * satisfaction reads the rating from the stub backend's data. tearDown resets static flags that
 * would otherwise carry into the next test.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Training.Data.SummaryWorkoutRoutine;
import com.google.gson.JsonElement;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From an exercise of today's routine (training in the club drawer), once validated, the
 * member finishes the workout (the routine and workout screens hand over the session's summary and
 * its exercises as JSON), rates it on the survey, and sees and shares the summary of the session.
 * The rule tests open the finish screen as the workout screen does.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {ExerciseVideoActivityTest.RealTabHost.class, ExerciseVideoActivityTest.RealTabSpec.class})
public class FinishRoutineWorkoutActivityTest {

    /** Four exercises of Ana's session of today under their part's header: one done, one validated, two left. */
    private static final String ITEMS = "[{\"title\":\"CALENTAMIENTO\",\"subtitle\":\"\"},"
            + "{\"idExerciseDetail\":\"9001\",\"isSelect\":false,\"isCompleted\":true},"
            + "{\"idExerciseDetail\":\"9002\",\"isSelect\":true,\"isCompleted\":false},"
            + "{\"idExerciseDetail\":\"9003\",\"isSelect\":false,\"isCompleted\":false},"
            + "{\"idExerciseDetail\":\"9004\",\"isSelect\":false,\"isCompleted\":false}]";

    // Two exercises, neither completed nor selected and with no part header, so nothing can be
    // validated.
    private static final String NOTHING_DONE = "[{\"idExerciseDetail\":\"9001\",\"isSelect\":false,\"isCompleted\":false},"
            + "{\"idExerciseDetail\":\"9002\",\"isSelect\":false,\"isCompleted\":false}]";

    @Before
    public void setUp() {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
        // The screens' static flags outlive them and would close or reload a later workout screen.
        SummaryWorkoutActivity.resumed = false;
        FinishRoutineWorkoutActivity.finishing = false;
    }

    /** Ana logs in from the start; the finish screen opened as the workout screen opens it. */
    private static FinishRoutineWorkoutActivity openFinish(String items) throws Exception {
        ProgramStart.memberHome();
        Intent intent = new Intent(ClassApplication.getAppContext(), FinishRoutineWorkoutActivity.class);
        // The session 3 and total 12 given here come back later as "3/12" on the summary and as "3
        // de 12" in the shared text of the full path.
        intent.putExtra("SUMMARY_WORKOUT_ROUTINE", new SummaryWorkoutRoutine(3, 12, "00:45:00", 320, 2, "Tonificar",
                "Laura Mart\u00edn", "https://club.test/w/501", "Mi entreno", "Sesi\u00f3n completada", 4, 128));
        // The exercise rows go in as a raw JSON string, as the workout screen hands them over.
        intent.putExtra("ITEMS_EXERCISES_ROUTINE", items);
        // setup() takes the screen through create, start and resume before the test touches it.
        return Robolectric.buildActivity(FinishRoutineWorkoutActivity.class, intent).setup().get();
    }

    private static SurveyFinishWorkoutActivity openSurvey(FinishRoutineWorkoutActivity finish, String button) throws Exception {
        ProgramStart.tap(finish, button);
        // The survey is only recorded as started, so its intent is taken from the shadow and
        // checked to target the survey screen.
        Intent survey = shadowOf(finish).getNextStartedActivity();
        assertEquals(SurveyFinishWorkoutActivity.class.getName(), survey.getComponent().getClassName());
        return Robolectric.buildActivity(SurveyFinishWorkoutActivity.class, ProgramStart.delivered(survey)).setup().get();
    }

    /** Continue on the survey, then the main looper runs until the backend's answer is handled. */
    private static Intent rate(SurveyFinishWorkoutActivity survey) throws Exception {
        // Continue is touched, and the loop below runs while the button stays disabled, that is
        // while the backend call is pending.
        ProgramStart.touch(survey.findViewById(R.id.btn_continue));
        long end = System.currentTimeMillis() + 20000;
        Intent next = null;
        // Ends when a next activity is recorded, the button is enabled again (refused or failed
        // call), or 20 seconds pass.
        while (next == null && !survey.findViewById(R.id.btn_continue).isEnabled() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            next = shadowOf(survey).getNextStartedActivity();
        }
        // One more idle and check catch a start posted just as the loop ended; null means nothing
        // was started.
        shadowOf(Looper.getMainLooper()).idle();
        return next != null ? next : shadowOf(survey).getNextStartedActivity();
    }

    /** The member's rating of today's session as the club received it (0 unhappy, 1 normal, 2 happy). */
    private static int satisfaction() {
        // Takes the first routine session whose idSocio is "1001"; with no such session the test
        // fails with an AssertionError rather than a silent zero.
        for (JsonElement routine : BackendServer.data().getAsJsonArray("routineSessions")) {
            if ("1001".equals(routine.getAsJsonObject().get("idSocio").getAsString())) {
                return routine.getAsJsonObject().get("satisfaction").getAsInt();
            }
        }
        throw new AssertionError("No session of ana");
    }

    @Test
    public void memberFinishesTheRoutineRatesItAndSharesTheSummary() throws Exception {
        // from the start: Ana opens her training in the club drawer and an exercise, validates it
        // there and taps "Fin entreno"
        ExerciseVideoActivity screen = ExerciseVideoActivityTest.followFromStart("Sentadilla");
        // The exercise page must be shown before the finish action; then the test waits for the
        // finish-session button to become enabled.
        ExerciseVideoActivityTest.page(screen);
        ExerciseVideoActivityTest.action(screen, R.id.actionButton_finishRoutine);
        final View end = screen.findViewById(R.id.actionButton_finishSession);
        HealthHost.waitFor(end::isEnabled);
        assertTrue(end.isEnabled());
        ExerciseVideoActivityTest.action(screen, R.id.actionButton_finishSession);
        // The finish screen is whatever the exercise screen started; the cast fails if it was
        // another screen.
        FinishRoutineWorkoutActivity finish = (FinishRoutineWorkoutActivity) ProgramStart.settle(screen);

        // The button is chosen by its label, here the one that validates every exercise.
        SurveyFinishWorkoutActivity survey = openSurvey(finish, "Terminar y validar todos");
        ProgramStart.touch(survey.findViewById(R.id.iv_imgSurveyNormal));
        Intent result = rate(survey);
        // The normal face was touched, so the club keeps 1.
        assertEquals(1, satisfaction());
        assertEquals(SummaryWorkoutActivity.class.getName(), result.getComponent().getClassName());
        // Validating all gives 5 validated exercises, and the summary shows 100% both as text and
        // as the bar's progress.
        assertEquals(5, result.getIntExtra("NUMBER_VALIDATED_EXERCISES", 0));
        SummaryWorkoutActivity summary = Robolectric.buildActivity(SummaryWorkoutActivity.class, ProgramStart.delivered(result)).setup().get();
        assertEquals("100%", ((TextView) summary.findViewById(R.id.tv_levelValue)).getText().toString());
        assertEquals(100, ((ProgressBar) summary.findViewById(R.id.pb_level)).getProgress());

        ProgramStart.touch(summary.findViewById(R.id.iv_shareWhatsapp));
        Intent share = shadowOf(summary).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("com.whatsapp", share.getPackage());
        // On this path the shared text adds "/3" to the link and spells the session as "3 de 12".
        assertEquals("https://club.test/w/501/3 Mi entreno Sesi\u00f3n 3 de 12 completada", share.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals(View.VISIBLE, summary.findViewById(R.id.iv_shareFacebook).getVisibility());
    }

    @Test
    public void finishingWithTheValidatedExercisesCountsOnlyThose() throws Exception {
        SurveyFinishWorkoutActivity survey = openSurvey(openFinish(ITEMS), "Terminar solo los validados");
        Intent result = rate(survey);
        // Only two rows of ITEMS count: 9001, which is completed, and 9002, which is selected; the
        // header and the two untouched exercises do not.
        assertEquals(2, result.getIntExtra("NUMBER_VALIDATED_EXERCISES", 0));
        SummaryWorkoutActivity summary = Robolectric.buildActivity(SummaryWorkoutActivity.class, ProgramStart.delivered(result)).setup().get();
        assertEquals("50%", ((TextView) summary.findViewById(R.id.tv_levelValue)).getText().toString());
        assertTrue(((TextView) summary.findViewById(R.id.tv_session)).getText().toString().endsWith(" 3/12"));

        ProgramStart.touch(summary.findViewById(R.id.iv_shareWhatsapp));
        // On this path the link has no session number added and the text has no "3 de 12".
        assertEquals("https://club.test/w/501 Mi entreno Sesi\u00f3n completada",
                shadowOf(summary).getNextStartedActivity().getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void withNothingDoneTheValidationIsRefusedAndTheMemberStaysOnTheSurvey() throws Exception {
        SurveyFinishWorkoutActivity survey = openSurvey(openFinish(NOTHING_DONE), "Terminar solo los validados");

        // No next screen is started, a toast gives the refusal, and continue is enabled again, so
        // the member stays on the survey.
        assertNull(rate(survey));
        assertEquals("No hay ningún ejercicio de la sesión que validar", ShadowToast.getTextOfLatestToast());
        assertTrue(survey.findViewById(R.id.btn_continue).isEnabled());
    }

    @Test
    public void continuingGoesBackToTheWorkoutToReloadIt() throws Exception {
        FinishRoutineWorkoutActivity finish = openFinish(ITEMS);
        // Continue closes the finish screen and sets the static finishing flag without starting
        // another screen.
        ProgramStart.touch(finish.findViewById(R.id.btn_continue));

        assertTrue(finish.isFinishing());
        assertTrue(FinishRoutineWorkoutActivity.finishing);
        assertNull(shadowOf(finish).getNextStartedActivity());
    }
}
