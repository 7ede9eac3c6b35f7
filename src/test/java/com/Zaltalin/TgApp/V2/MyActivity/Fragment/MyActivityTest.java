package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.Manifest;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.Zaltalin.TgApp.FitnessPermissions;
import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5.13: from the start, the home screen's tab's "my activity" asks to connect Google Fit, then goes on to the daily activity. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    @Test
    public void withoutASourceTheMemberIsAskedToSynchronizeAndThenSeesHisActivity() throws Exception {
        MainActivity host = ProgramStart.memberHome();
        ((android.support.design.widget.TabLayout) host.findViewById(R.id.tabs)).getTabAt(1).select();
        ProgramStart.settle(host);
        MyActivityFragmentV2 myActivity = null;
        for (Fragment f : host.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager().getFragments()) {
            if (f instanceof MyActivityFragmentV2) myActivity = (MyActivityFragmentV2) f;
        }
        final MyActivityFragmentV2 tab = myActivity;
        HealthHost.waitFor(() -> tab.getChildFragmentManager().findFragmentById(R.id.my_activity_placeholder) != null);
        Fragment shown = myActivity.getChildFragmentManager().findFragmentById(R.id.my_activity_placeholder);
        assertTrue(shown instanceof MyActivityNoSourceV2Fragment);
        assertEquals(host.getString(R.string.txt_msg_synchronize_with_health).toUpperCase(),
                ((TextView) shown.getView().findViewById(R.id.tv_message_sync)).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BODY_SENSORS,
                FitnessPermissions.activityRecognitionPermission);
        shown.getView().findViewById(R.id.btn_synchronize_google_fit).performClick();
        HealthHost.waitFor(() -> tab.getChildFragmentManager().findFragmentById(R.id.my_activity_placeholder) instanceof GoogleFitDataFragment);
        assertTrue(myActivity.getChildFragmentManager().findFragmentById(R.id.my_activity_placeholder) instanceof GoogleFitDataFragment);
    }
}
