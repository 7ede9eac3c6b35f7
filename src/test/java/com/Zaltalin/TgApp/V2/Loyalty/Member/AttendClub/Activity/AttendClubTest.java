/*
 * Tests how a member earns points by visiting the club. One test goes from the points screen,
 * through the ways to earn points, to the attend-club pager and the list of visits. The other
 * drives the QR screen directly: it gives Robolectric a back camera, the camera feature and the
 * camera permission before building the screen, then feeds codes through onQRCodeRead. Both rely
 * on the backend data started in setUp, which supplies the points, the visit counts and the goal.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.AttendClub.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.hardware.Camera;
import android.view.View;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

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

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.memberPoints;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.rows;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.text;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.touchRow;
import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the program's start: in the ways to earn points of the points screen (the home tile
 * "Mis puntos") ana picks "come to the club", sees how visits earn points and then her visits.
 */
@RunWith(RobolectricTestRunner.class)
public class AttendClubTest {

    @Before
    public void setUp() throws Exception {
        // Every screen here reads from this backend, so it is started before each test.
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberSeesHowVisitsEarnPointsAndHerVisits() throws Exception {
        Activity main = memberPoints();
        // Waiting for the points value of 250 also means the points screen has loaded.
        waitFor(() -> "250".equals(text(main, R.id.tv_value)));
        ProgramStart.touch(main.findViewById(R.id.btn_getPoint));
        // Waits for the three ways to earn points. Row 2, the third, opens the club visit screens.
        waitFor(() -> rows(main, R.id.lv_menu_options) == 3);
        touchRow(main.findViewById(R.id.lv_menu_options), 2);

        Activity screen = ProgramStart.settle(main);
        assertTrue(screen instanceof ContainerAttendClubActivity);
        ViewPager pager = screen.findViewById(R.id.viewPager);
        // Waits for the adapter and the second item's title, so both pager items are built before
        // they are read.
        waitFor(() -> pager.getAdapter() != null && text(screen, R.id.tv_title_item_2) != null);
        assertEquals("VISITA EL CLUB", text(screen, R.id.tv_title_item_1));
        assertEquals("+50", text(screen, R.id.tv_value_item_1));
        assertEquals("OBJETIVO DEL MES", text(screen, R.id.tv_title_item_2));

        ProgramStart.touch(screen.findViewById(R.id.btn_detail));
        Activity visits = ProgramStart.settle(screen);
        assertTrue(visits instanceof VisitsActivity);
        // 3 visits out of a goal of 8, with +100 shown as the goal's reward.
        assertEquals("3 de 8 visitas", text(visits, R.id.tv_countVisits));
        assertEquals("+100", text(visits, R.id.tv_pointsGoal));
        ListView dates = visits.findViewById(R.id.lv_visits);
        assertEquals(3, dates.getAdapter().getCount());
        // The list's items are date strings, one per visit, and this checks the third.
        assertEquals("09/12/2026", dates.getAdapter().getItem(2));
    }

    /**
     * The visit QR screen (nothing in the program starts it; opened as a starter would): the club's
     * code registers today's visit once, a second scan is a warning and another code an error.
     */
    @Test
    public void clubQrRegistersOneVisitADay() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        // The QR screen is given a back camera, the camera feature and the camera permission
        // before the activity is built.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        AttendClubQRActivity qr = Robolectric.buildActivity(AttendClubQRActivity.class,
                new Intent(main, AttendClubQRActivity.class)).setup().get();

        // A code that is not the club's opens the result panel with an error title.
        qr.onQRCodeRead("another-code", new PointF[0]);
        waitFor(() -> qr.findViewById(R.id.container_result).getVisibility() == View.VISIBLE);
        assertEquals("Código no válido", text(qr, R.id.tv_title));

        // btn_continue is touched before each new read, as a user carries on after a result.
        ProgramStart.touch(qr.findViewById(R.id.btn_continue));
        // The club's code registers the visit and gives the 50 points of one visit.
        qr.onQRCodeRead("club-visit-1", new PointF[0]);
        waitFor(() -> "Visita registrada".equals(text(qr, R.id.tv_title)));
        assertEquals("Has ganado 50 puntos", text(qr, R.id.tv_subtitle));

        ProgramStart.touch(qr.findViewById(R.id.btn_continue));
        // The same code again on the same day gives the already-registered warning.
        qr.onQRCodeRead("club-visit-1", new PointF[0]);
        waitFor(() -> "Visita ya registrada".equals(text(qr, R.id.tv_title)));

        Activity visits = Robolectric.buildActivity(VisitsActivity.class, new Intent(main, VisitsActivity.class)).setup().get();
        // The count goes from 3 to 4, so only the first valid scan was counted.
        waitFor(() -> "4 de 8 visitas".equals(text(visits, R.id.tv_countVisits)));
    }
}
