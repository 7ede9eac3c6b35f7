package com.Zaltalin.TgApp.V2.Training.Activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.Looper;
import android.widget.TextView;

import com.Zaltalin.TgApp.ViewRecorder;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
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

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * J4.6: the member scans a club activity's QR in the reader (the camera's decoded text is handed
 * to the screen's read callback) and is registered; a code of an activity his centre doesn't
 * have opens the error screen with the message to show the code at the turnstile.
 */
@RunWith(RobolectricTestRunner.class)
public class QRActivityTest {

    private QRActivity reader;

    @Before
    public void setUp() throws Exception {
        ViewRecorder.startBackend();
        ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).edit()
                .putString("accessToken", "tok-ana-c1-5b2e").putInt("idCentro", 1).putString("idSocio", "1001").commit();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The device has a back camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        reader = Robolectric.buildActivity(QRActivity.class, new Intent(ClassApplication.getAppContext(), QRActivity.class)).setup().get();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private void idleUntilFinishing() throws InterruptedException {
        long end = System.currentTimeMillis() + 20000;
        while (!reader.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(reader.isFinishing());
    }

    @Test
    public void memberRegistersAtAClubActivityByItsQr() throws Exception {
        reader.onQRCodeRead("https://club.test/qr?l=15&x=1", new PointF[0]);

        idleUntilFinishing();
        assertNull(shadowOf(reader).getNextStartedActivity());
    }

    @Test
    public void qrOfAnotherCentresActivityOpensTheErrorScreen() throws Exception {
        reader.onQRCodeRead("https://club.test/qr?l=11&x=1", new PointF[0]);

        idleUntilFinishing();
        Intent error = shadowOf(reader).getNextStartedActivity();
        assertEquals(QRErrorActivity.class.getName(), error.getComponent().getClassName());
        QRErrorActivity screen = Robolectric.buildActivity(QRErrorActivity.class, error).setup().get();
        assertEquals(ClassApplication.getAppContext().getString(R.string.txt_qr_message_type_2),
                ((TextView) screen.findViewById(R.id.tv_subtitle)).getText().toString());
        screen.findViewById(R.id.btn_continue).performClick();
        assertTrue(screen.isFinishing());
    }
}
