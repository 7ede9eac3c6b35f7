package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.InputOutputResultDialog;
import com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.activity.InputOutputCapacityGymActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Staff logs in, opens "Entradas y salidas" from the staff menu, picks a room and reads
 * members' QR codes at its door; each answer shows in the result dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class InputOutputGymRoomOptionsFragmentTest {

    private InputOutputCapacityGymActivity scanner;

    @Before
    public void setUp() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private boolean waitFor(java.util.function.BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return done.getAsBoolean();
    }

    /** Picks the room at this position of the fragment's list (the general centre first, then the centre's rooms) and goes on to the scanner. */
    private void pickRoom(Activity host, int position) throws Exception {
        RecyclerView rooms = host.findViewById(R.id.recycler_view_select_room_option);
        assertTrue(waitFor(() -> rooms.getAdapter() != null && rooms.getAdapter().getItemCount() == 3));
        assertTrue(waitFor(() -> rooms.findViewHolderForAdapterPosition(position) != null));
        ProgramStart.touch(rooms.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tap_frame));
        assertTrue(((CompoundButton) rooms.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.radioButton_custom)).isChecked());
        ProgramStart.touch(host.findViewById(R.id.btn_next_select_room_option));
    }

    /** Reads the member's QR and waits for the answer's dialog; returns its text and closes it. */
    private String read(String qrCode) throws Exception {
        return readText("{\"token\":\"" + qrCode + "\"}");
    }

    /** Reads a QR holding this text and waits for the answer's dialog; returns its text and closes it. */
    private String readText(String qrText) throws Exception {
        ShadowDialog.reset();
        scanner.onQRCodeRead(qrText, new PointF[0]);
        assertTrue(waitFor(() -> ShadowDialog.getLatestDialog() instanceof InputOutputResultDialog));
        Dialog result = ShadowDialog.getLatestDialog();
        // The answer is the dialog's title, shown on screen.
        TextView title = result.findViewById(android.R.id.title);
        assertTrue(title.isShown());
        String text = title.getText().toString();
        result.dismiss();
        // Closing it lets the next read through.
        shadowOf(Looper.getMainLooper()).idle();
        return text;
    }

    @Test
    public void staffLetsAMemberIntoTheFitnessRoomAndOut() throws Exception {
        MainActivity main = ProgramStart.staffHome();
        assertTrue(((NavigationView) main.findViewById(R.id.nav_view)).getMenu().findItem(R.id.nav_input_output_staff).isVisible());
        assertTrue(ProgramStart.open(main, R.id.nav_view, R.id.nav_input_output_staff) instanceof InputOutputGymRoomOptionsFragment);
        pickRoom(main, 1);
        scanner = (InputOutputCapacityGymActivity) ProgramStart.settle(main);
        assertTrue(((CompoundButton) scanner.findViewById(R.id.check_button_input)).isChecked());

        assertEquals("ACCESO PERMITIDO", read("QR-1001"));

        ProgramStart.touch(scanner.findViewById(R.id.check_button_output));
        assertEquals("SALIDA REGISTRADA", read("QR-1001"));
    }

    @Test
    public void fullRoomAndFormerMemberAreRefused() throws Exception {
        MainActivity main = ProgramStart.staffHome();
        ProgramStart.open(main, R.id.nav_view, R.id.nav_input_output_staff);
        // The technical office holds one person and one is in.
        pickRoom(main, 2);
        scanner = (InputOutputCapacityGymActivity) ProgramStart.settle(main);
        assertEquals("ACCESO DENEGADO", read("QR-1001"));
        assertEquals("El socio está de baja.", read("QR-1004"));
        // Nobody left it, so it is still full.
        assertEquals("ACCESO DENEGADO", read("QR-1001"));
    }

    @Test
    public void aCodeCutShortShowsTheErrorAtTheEntryAndTheExit() throws Exception {
        MainActivity main = ProgramStart.staffHome();
        ProgramStart.open(main, R.id.nav_view, R.id.nav_input_output_staff);
        pickRoom(main, 1);
        scanner = (InputOutputCapacityGymActivity) ProgramStart.settle(main);
        // A member's code printed cut short: it starts as the club's codes do, but its end is missing.
        assertEquals("No se ha podido validar el código QR.", readText("{\"token\":\"QR-1001\""));
        assertEquals("ACCESO PERMITIDO", read("QR-1001"));
        ProgramStart.touch(scanner.findViewById(R.id.check_button_output));
        assertEquals("No se ha podido validar el código QR.", readText("{\"token\":\"QR-1001\""));
        assertEquals("SALIDA REGISTRADA", read("QR-1001"));
    }
}
