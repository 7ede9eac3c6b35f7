/*
 * Tests the home's "my activity" tab with Google Fit, using FitnessStore as the data the phone
 * recorded; tearDown clears it and stops the backend. The steps run in order. First the tab shows
 * the no-source fragment, and the synchronize button swaps in GoogleFitDataFragment. The sign-in
 * result is handed back to the host, the figures are checked, and the backend must receive the
 * day's totals under the member's fit device. The tab is then reopened from the club drawer, a new
 * record is synced and shown, and unlinking returns the tab to the no-source fragment.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.Zaltalin.TgApp.FitnessPermissions;
import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.google.android.gms.auth.api.signin.SignInActivity;
import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.FitnessStore;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.gson.JsonObject;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the start, the home screen's tab's "my activity" asks to connect Google Fit, then shows the day's activity and syncs it. */
@RunWith(RobolectricTestRunner.class)
public class MyActivityTest {

    @After
    public void tearDown() {
        BackendServer.stop();
        FitnessStore.clear();
    }

    @Test
    public void withoutASourceTheMemberIsAskedToSynchronizeAndThenSeesHisActivity() throws Exception {
        // what the phone recorded today: a walk, a workout and last night's sleep
        Calendar day = Calendar.getInstance();
        // Every record is placed relative to 08:00 today, so it falls in the day the screen reads;
        // seconds and milliseconds keep their current values.
        day.set(Calendar.HOUR_OF_DAY, 8);
        day.set(Calendar.MINUTE, 0);
        long eight = day.getTimeInMillis(), hour = 3600000;
        FitnessStore.record(DataType.TYPE_STEP_COUNT_DELTA, eight, eight + hour, Field.FIELD_STEPS, 4200);
        FitnessStore.record(DataType.TYPE_DISTANCE_DELTA, eight, eight + hour, Field.FIELD_DISTANCE, 3100f);
        // The 45 move minutes become the active-minutes value.
        FitnessStore.record(DataType.TYPE_MOVE_MINUTES, eight, eight + hour, Field.FIELD_DURATION, 45);
        FitnessStore.record(DataType.TYPE_HEART_RATE_BPM, eight, eight, Field.FIELD_BPM, 70f);
        // Two heart-rate samples, 70 and 80, average to the 75 shown.
        FitnessStore.record(DataType.TYPE_HEART_RATE_BPM, eight + hour, eight + hour, Field.FIELD_BPM, 80f);
        FitnessStore.recordSession("Pesas", "weightlifting", eight + 2 * hour, eight + 3 * hour);
        FitnessStore.record(DataType.TYPE_CALORIES_EXPENDED, eight + 2 * hour, eight + 3 * hour, Field.FIELD_CALORIES, 320f);
        // Sleep runs from 9 hours before eight to 1.5 hours before it, 7.5 hours in all: shown as
        // "7:30" and sent as 450 minutes.
        FitnessStore.record(DataType.TYPE_ACTIVITY_SEGMENT, eight - 9 * hour, eight - hour - hour / 2, Field.FIELD_ACTIVITY, FitnessActivities.SLEEP);

        MainActivity host = ProgramStart.memberHome();
        ProgramStart.tab(host, 1);
        final MyActivityFragmentV2 tab = myActivity(host);
        HealthHost.waitFor(() -> tab.getChildFragmentManager().findFragmentById(R.id.my_activity_placeholder) != null);
        Fragment shown = tab.getChildFragmentManager().findFragmentById(R.id.my_activity_placeholder);
        assertTrue(shown instanceof MyActivityNoSourceV2Fragment);
        assertEquals(host.getString(R.string.txt_msg_synchronize_with_health).toUpperCase(),
                ((TextView) shown.getView().findViewById(R.id.tv_message_sync)).getText().toString());

        Application app = RuntimeEnvironment.getApplication();
        // The runtime permissions are granted before the button is touched, so the screen finds
        // them already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BODY_SENSORS,
                FitnessPermissions.activityRecognitionPermission);
        ProgramStart.touch(shown.getView().findViewById(R.id.btn_synchronize_google_fit));
        HealthHost.waitFor(() -> tab.getChildFragmentManager().findFragmentById(R.id.my_activity_placeholder) instanceof GoogleFitDataFragment);
        final GoogleFitDataFragment fit = (GoogleFitDataFragment) tab.getChildFragmentManager().findFragmentById(R.id.my_activity_placeholder);

        // the screen asks Google for the Fit permissions: he touches the phone's Google account, which grants them
        Activity signIn = ProgramStart.settle(host);
        assertTrue(signIn instanceof SignInActivity);
        ProgramStart.tap(signIn, "usuario.tgapp@gmail.com");
        assertTrue(signIn.isFinishing());
        // Robolectric does not route a finished activity's result back by itself, so it is passed
        // to the host here, with the sign-in's own intent as the request.
        shadowOf(host).receiveResult(signIn.getIntent(), shadowOf(signIn).getResultCode(), shadowOf(signIn).getResultIntent());
        HealthHost.waitFor(() -> fit.getView().findViewById(R.id.pb_progress_google_fit_data).getVisibility() != View.VISIBLE);

        assertEquals("45", text(fit, R.id.tv_google_fit_minute_active_value));
        assertEquals("4200", text(fit, R.id.textView_google_fit_data_steps));
        // 3100 metres are shown in kilometres with a comma as the decimal separator: 3,1.
        assertEquals("3,1", text(fit, R.id.textView_google_fit_data_distance));
        assertEquals("320", text(fit, R.id.textView_google_fit_data_kcal));
        assertEquals("75", text(fit, R.id.textView_google_fit_data_lpm));
        assertEquals("7:30", text(fit, R.id.textView_google_fit_data_sleep_time));

        // the phone was registered as the member's device; its sync sends today's figures
        ProgramStart.settle(host);
        // Settling again lets the device registration and sync run; the wait polls the backend
        // until a day has been stored.
        HealthHost.waitFor(() -> device().getAsJsonArray("days").size() > 0);
        JsonObject today = device().getAsJsonArray("days").get(0).getAsJsonObject();
        assertEquals(4200, today.get("steps").getAsInt());
        assertEquals(450, today.get("timeSleep").getAsInt());

        // back on his home later (the club drawer's home), his activity offers to synchronize again: a tap reads what
        // the phone recorded since, and tells when it was last synced
        ProgramStart.open(host, R.id.nav_view_left, R.id.nav_init);
        ProgramStart.tab(host, 1);
        final MyActivityFragmentV2 home = myActivity(host);
        HealthHost.waitFor(() -> home.getChildFragmentManager().findFragmentById(R.id.my_activity_placeholder) instanceof GoogleFitDataFragment);
        final GoogleFitDataFragment again = (GoogleFitDataFragment) home.getChildFragmentManager().findFragmentById(R.id.my_activity_placeholder);
        HealthHost.waitFor(() -> "4200".equals(text(again, R.id.textView_google_fit_data_steps)));
        // 1000 more steps recorded after the first sync; the next sync must add them, 4200 + 1000
        // = 5200.
        FitnessStore.record(DataType.TYPE_STEP_COUNT_DELTA, eight + 4 * hour, eight + 5 * hour, Field.FIELD_STEPS, 1000);
        ProgramStart.tap(host, host.getString(R.string.txt_synchronize_data));
        HealthHost.waitFor(() -> "5200".equals(text(again, R.id.textView_google_fit_data_steps)));
        assertEquals("5200", text(again, R.id.textView_google_fit_data_steps));
        HealthHost.waitFor(() -> again.getView().findViewById(R.id.tv_last_sync_today_hour).getVisibility() == View.VISIBLE);
        assertTrue(text(again, R.id.tv_last_sync_today_hour).startsWith("Última sincronización hoy a las "));

        // he unlinks the phone and confirms: his activity asks him to synchronize again
        ProgramStart.tap(host, host.getString(R.string.txt_unlink_device));
        // The accept button of the confirmation dialog carries out the unlink.
        ProgramStart.touch(ShadowDialog.getLatestDialog().findViewById(R.id.btn_accept));
        HealthHost.waitFor(() -> home.getChildFragmentManager().findFragmentById(R.id.my_activity_placeholder) instanceof MyActivityNoSourceV2Fragment);
        assertTrue(home.getChildFragmentManager().findFragmentById(R.id.my_activity_placeholder) instanceof MyActivityNoSourceV2Fragment);
    }

    private static MyActivityFragmentV2 myActivity(MainActivity host) {
        // The tab's fragment is one of the children of the content_frame fragment; this returns
        // null if the tab has not been created yet.
        for (Fragment f : host.getSupportFragmentManager().findFragmentById(R.id.content_frame).getChildFragmentManager().getFragments()) {
            if (f instanceof MyActivityFragmentV2) return (MyActivityFragmentV2) f;
        }
        return null;
    }

    private static JsonObject device() {
        // Reads the first member's first fitDevices entry; get(0) throws if no device has been
        // stored yet.
        return BackendServer.data().getAsJsonArray("members").get(0).getAsJsonObject().getAsJsonArray("fitDevices").get(0).getAsJsonObject();
    }

    private static String text(Fragment fragment, int id) {
        // Reads from the fragment's view, so the view must already exist.
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }
}
