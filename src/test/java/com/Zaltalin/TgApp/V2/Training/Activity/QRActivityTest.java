/*
 * Robolectric tests of the QR reader, from the routine's QR mark and from the main screen's QR
 * button. setUp grants the camera permission, declares the camera feature and registers one
 * back-facing camera, so that the reader can open a camera under Robolectric. The tests do not
 * feed camera frames; they call the reader's read callback directly with the decoded text, then
 * check whether the reader finishes alone or starts the error screen. tearDown stops the stub
 * backend after each test.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.hardware.Camera;
import android.widget.ListView;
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the program's start: ana opens her training in the club drawer, taps the QR mark of the routine
 * and scans a club activity's QR (the camera's decoded text is handed to the screen's read
 * callback): the club registers her and the reader closes. A code of an activity her centre
 * doesn't have, scanned from the main screen's QR button, opens the error screen with the
 * message to show the code at the turnstile; its cross closes it, as the reader's closes the reader.
 */
@RunWith(RobolectricTestRunner.class)
public class QRActivityTest {

    @Before
    public void setUp() {
        // The device has a back camera and the member allowed the app to use it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers the back camera at index 0.
        ShadowCamera.addCameraInfo(0, back);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void memberRegistersAtAClubActivityByItsQrFromTheRoutine() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        ProgramStart.open(main, R.id.nav_view_left, R.id.nav_training);
        final ListView list = main.findViewById(R.id.lv_generic);
        HealthHost.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        // Touches the QR icon inside the first shown row of the routine, which is laid out once
        // the adapter has rows.
        ProgramStart.touch(list.getChildAt(0).findViewById(R.id.iv_iconQR));
        final QRActivity reader = (QRActivity) ProgramStart.settle(main);

        // No corner points are passed; only the decoded text is under test.
        reader.onQRCodeRead("https://club.test/qr?l=15&x=1", new PointF[0]);

        HealthHost.waitFor(reader::isFinishing);
        assertTrue(reader.isFinishing());
        // A successful registration closes the reader without starting any other screen.
        assertNull(shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void qrOfAnotherCentresActivityOpensTheErrorScreen() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        ProgramStart.touch(main.findViewById(R.id.btn_qr));
        final QRActivity reader = (QRActivity) ProgramStart.settle(main);

        reader.onQRCodeRead("https://club.test/qr?l=11&x=1", new PointF[0]);

        HealthHost.waitFor(reader::isFinishing);
        // The error screen is the activity the finishing reader started, and its subtitle gives
        // the refusal message.
        Activity error = ProgramStart.settle(reader);
        assertEquals(QRErrorActivity.class, error.getClass());
        assertEquals("No se ha podido registrar el código QR.",
                ((TextView) error.findViewById(R.id.tv_subtitle)).getText().toString());
        ProgramStart.touch(error.findViewById(R.id.iv_closeView));
        assertTrue(error.isFinishing());
    }

    @Test
    public void memberClosesTheReaderWithItsCross() throws Exception {
        MainActivity main = ProgramStart.memberHome();
        ProgramStart.touch(main.findViewById(R.id.btn_qr));
        QRActivity reader = (QRActivity) ProgramStart.settle(main);

        ProgramStart.touch(reader.findViewById(R.id.iv_closeView));

        // The cross closes the reader with no code read.
        assertTrue(reader.isFinishing());
    }
}
