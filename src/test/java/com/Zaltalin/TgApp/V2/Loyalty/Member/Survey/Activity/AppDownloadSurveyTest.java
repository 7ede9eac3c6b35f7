package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.content.Intent;

import com.Zaltalin.TgApp.Custom.FragmentHost;
import com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment.MemberPointsFragment;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.show;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.signInMember;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.text;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * J6.10: the points summary asks a member who has not answered who recommended the app; she
 * answers "nobody" and earns the survey's points. A second answer is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadSurveyTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
        signInMember("1003", "tok-carla-c2-11aa", 2);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberAnswersWhoRecommendedTheApp() throws Exception {
        FragmentHost host = show(new MemberPointsFragment());
        waitFor(() -> "40".equals(text(host, R.id.tv_value)));
        Intent started = shadowOf(host).getNextStartedActivity();
        assertEquals(SelectionTypeOfSurveyDownloadAppActivity.class.getName(), started.getComponent().getClassName());

        SelectionTypeOfSurveyDownloadAppActivity question = answerNobody(started);
        waitFor(question::isFinishing);

        // Back on the summary, the points are read again with the survey's.
        FragmentHost again = show(new MemberPointsFragment());
        waitFor(() -> "60".equals(text(again, R.id.tv_value)));
    }

    @Test
    public void secondAnswerIsRefused() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectionTypeOfSurveyDownloadAppActivity.class);
        waitFor(answerNobody(intent)::isFinishing);
        ShadowToast.reset();

        SelectionTypeOfSurveyDownloadAppActivity second = answerNobody(intent);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Ya has respondido a esta pregunta", ShadowToast.getTextOfLatestToast());
        assertEquals(false, second.isFinishing());
    }

    /** The question screen, once its choices are loaded, answered with "nobody". */
    private static SelectionTypeOfSurveyDownloadAppActivity answerNobody(Intent intent) throws Exception {
        SelectionTypeOfSurveyDownloadAppActivity question =
                Robolectric.buildActivity(SelectionTypeOfSurveyDownloadAppActivity.class, intent).setup().get();
        waitFor(() -> question.findViewById(R.id.btn_anybody).hasOnClickListeners());
        question.findViewById(R.id.btn_anybody).performClick();
        return question;
    }
}
