package com.Zaltalin.TgApp;

import android.support.v4.app.Fragment;

import com.Zaltalin.TgApp.V2.Login.Activity.LoginTg;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Fragment.HomeFragment;
import com.Zaltalin.TgApp.V2.Staff.task_calendar.fragment.StaffCalendarTaskFragment;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/** J1.1, J1.3, J1.4, J1.6, J1.8, J1.9: the program from its start, as a member and as staff. */
@RunWith(RobolectricTestRunner.class)
public class ProgramStartTest {

    @After
    public void stopBackend() {
        stubs.backend.BackendServer.stop();
    }

    private static Fragment content(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    @Test
    public void memberLogsInAndTheNextStartRestoresHisSession() throws Exception {
        assertTrue(ProgramStart.launch() instanceof LoginTg);
        MainActivity main = ProgramStart.memberHome();
        assertTrue(content(main) instanceof HomeFragment);

        MainActivity again = (MainActivity) ProgramStart.launch();
        assertTrue(content(again) instanceof HomeFragment);
    }

    @Test
    public void staffLogsInToHisTaskCalendar() throws Exception {
        assertTrue(content(ProgramStart.staffHome()) instanceof StaffCalendarTaskFragment);
    }

    @Test
    public void wrongPasswordStaysOnTheLoginScreen() throws Exception {
        assertTrue(ProgramStart.login("ana@club.test", "wrong", false) instanceof LoginTg);
    }
}
