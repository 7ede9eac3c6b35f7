package com.Zaltalin.TgApp.Encuestas;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubs.backend.BackendServer;

import static com.Zaltalin.TgApp.V2.Loyalty.LoyaltyTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J6.17: the old club survey ("Encuestas") that the home screen opens for a member who has one pending. */
@RunWith(RobolectricTestRunner.class)
public class ClubSurveyTest {

    @Before
    public void setUp() throws Exception {
        BackendServer.start();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    /** From the program's start: carla, once her password is replaced and the data protection terms accepted, is asked to rate the club; her score is saved and she is not asked again. */
    @Test
    public void memberRatesTheClub() throws Exception {
        Activity screen = ProgramStart.login("carla@club.test", "temporal1", false, 1);
        ((EditText) screen.findViewById(R.id.ed_password)).setText("carla2027");
        ((EditText) screen.findViewById(R.id.ed_repeaat_password)).setText("carla2027");
        screen.findViewById(R.id.btn_enter).performClick();
        MainActivity main = (MainActivity) ProgramStart.close(ProgramStart.settle(screen));
        // Past the tutorial, the home screen first asks her to accept the data protection terms.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        screen = ProgramStart.settle(main);
        assertTrue(String.valueOf(screen), screen instanceof VistaEncuestaPuntuacion);
        assertEquals("VALORA EL CLUB", ((TextView) screen.findViewById(R.id.txt_titulo_pregunta)).getText().toString());

        screen.findViewById(R.id.contenedor_btn_aceptar).performClick();
        Activity survey = screen;
        waitFor(survey::isFinishing);

        // Started again, the program opens the main screen with no survey.
        assertTrue(ProgramStart.launch() instanceof MainActivity);
    }
}
