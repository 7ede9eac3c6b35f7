/*
 * Covers the question that asks a new member who recommended the app. asked() takes a new member
 * from home to the points screen, accepts the terms and returns the question screen that the
 * summary then starts. The tests answer that question, open and close its staff list and its QR
 * reader, or build the question directly twice to show that a second answer is refused. Each test
 * gets a fresh stub backend, and the balances asserted assume that the new member starts at 0.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Survey.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;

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
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.memberPoints;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.newMemberHome;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.text;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The points summary asks a member who has not answered who recommended the app; he
 * answers "nobody" and earns the survey's points. A second answer is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDownloadSurveyTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** bruno, at his home, opens his points, accepts the loyalty terms and is asked who recommended the app. */
    private static Activity asked(MainActivity main) throws Exception {
        // The points are opened from the given home, so a test can reopen them later from the same
        // home.
        Activity points = memberPoints(main);
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ProgramStart.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // A balance of 0 after acceptance shows the summary has loaded; the summary then starts
        // the question screen.
        waitFor(() -> "0".equals(text(points, R.id.tv_value)));
        Activity question = ProgramStart.settle(points);
        assertTrue(question instanceof SelectionTypeOfSurveyDownloadAppActivity);
        return question;
    }

    /** From the program's start: bruno accepts the loyalty terms, is asked, answers and sees the survey's points. */
    @Test
    public void memberAnswersWhoRecommendedTheApp() throws Exception {
        MainActivity main = newMemberHome();
        Activity question = asked(main);
        // The choice buttons get listeners once the choices have loaded, so touching them earlier
        // would do nothing.
        waitFor(() -> question.findViewById(R.id.btn_anybody).hasOnClickListeners());
        ProgramStart.touch(question.findViewById(R.id.btn_anybody));
        // An accepted answer closes the question screen.
        waitFor(question::isFinishing);

        // The points opened again are read with the survey's.
        Activity points = memberPoints(main);
        // 0 before, plus the survey's 20 points.
        waitFor(() -> "20".equals(text(points, R.id.tv_value)));
    }

    /** From the program's start: bruno, asked, looks at the staff who may have recommended it and at the QR reader, closes each with its close mark, then closes the question. */
    @Test
    public void memberClosesTheQuestionScreens() throws Exception {
        final Activity question = asked(newMemberHome());
        waitFor(() -> question.findViewById(R.id.btn_staff).hasOnClickListeners());

        ProgramStart.touch(question.findViewById(R.id.btn_staff));
        // The staff button starts the staff screen over the question, and settle picks it up.
        final Activity staff = ProgramStart.settle(question);
        assertTrue(String.valueOf(staff), staff instanceof StaffSurveyRecommendsAppActivity);
        ProgramStart.touch(staff.findViewById(R.id.iv_closeView));
        waitFor(staff::isFinishing);

        // The QR reader needs a camera. Robolectric is given a back-facing camera at index 0, the
        // camera feature and the camera permission before the user button is touched.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(android.content.pm.PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ProgramStart.touch(question.findViewById(R.id.btn_user));
        final Activity reader = ProgramStart.settle(question);
        assertTrue(String.valueOf(reader), reader instanceof ScanQRRecommendAppActivity);
        ProgramStart.touch(reader.findViewById(R.id.iv_closeView));
        waitFor(reader::isFinishing);

        // With both sub-screens closed, the question is still open, and its own close mark ends
        // it.
        ProgramStart.touch(question.findViewById(R.id.iv_closeView));
        waitFor(question::isFinishing);
    }

    @Test
    public void secondAnswerIsRefused() throws Exception {
        // bruno logs in from the start; the question opened as the points summary opens it
        ProgramStart.memberHome("bruno@club.test", "bruno2026");
        // The same Intent builds both question screens, as if the summary opened it twice.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectionTypeOfSurveyDownloadAppActivity.class);
        // The first answer is accepted and closes the screen. Its toasts are cleared so that the
        // next check sees only the refusal.
        waitFor(answerNobody(intent)::isFinishing);
        ShadowToast.reset();

        SelectionTypeOfSurveyDownloadAppActivity second = answerNobody(intent);
        waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("Ya has respondido a esta pregunta", ShadowToast.getTextOfLatestToast());
        // A refused answer leaves the screen open.
        assertEquals(false, second.isFinishing());
    }

    /** The question screen, once its choices are loaded, answered with "nobody". */
    private static SelectionTypeOfSurveyDownloadAppActivity answerNobody(Intent intent) throws Exception {
        SelectionTypeOfSurveyDownloadAppActivity question =
                Robolectric.buildActivity(SelectionTypeOfSurveyDownloadAppActivity.class, intent).setup().get();
        waitFor(() -> question.findViewById(R.id.btn_anybody).hasOnClickListeners());
        ProgramStart.touch(question.findViewById(R.id.btn_anybody));
        // Returns without waiting for the answer; callers wait for the screen to finish or for a
        // toast.
        return question;
    }
}
