package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.MyWeighings;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.V2.Main.Activity.MainActivity;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.UserProfilePrefs;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings.ContainerMyWeighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.WeighingsHistory.TabWeighingsHistory;
import com.peldadex.scaleblesdk.ble.bluetooth.device.VirtualScale;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J5.10: from the start, the member weighs himself on the Bluetooth scale from "my weighing" and keeps the weighing. */
@RunWith(RobolectricTestRunner.class)
public class ScaleWeighingTest {

    @Before
    public void setUp() throws Exception {
        HealthHost.startBackend();
        Application app = RuntimeEnvironment.getApplication();
        // the phone: Bluetooth on, location on, location permission granted
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        VirtualScale.get().reset();
    }

    @After
    public void tearDown() {
        BackendServer.stop();
    }

    private static <T extends Fragment> T tab(ContainerMyWeighings screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    @Test
    public void memberWeighsOnTheScaleAndKeepsTheWeighing() throws Exception {
        // Ana logs in at centre 2, which has the scale active (centre 1 has not).
        android.app.Activity main = HealthHost.healthList(ProgramStart.memberHome("ana@club.test", "ana2026", 1));
        // the member's scale profile is filled and the scale paired: the profile form that keeps them is
        // not in this build (UserFormPresenterImpl), so the test gives them
        UserProfilePrefs.saveProfile(false, true, "36", "165", true, false);
        UserProfilePrefs.saveFormRecorded(true);
        UserProfilePrefs.saveSynchronization(true);
        ContainerMyWeighings screen = (ContainerMyWeighings) HealthHost.tapTest(main, "Análisis corporal");
        TabMyWeighingsFragment myWeighing = tab(screen, TabMyWeighingsFragment.class);
        assertNotNull(myWeighing);
        RecyclerView rows = myWeighing.getView().findViewById(R.id.rv_weighings);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 3000);
        View weighButton = rows.findViewById(R.id.btn_my_weighings);
        assertEquals(View.VISIBLE, weighButton.getVisibility());

        weighButton.performClick();
        assertEquals(View.VISIBLE, myWeighing.getView().findViewById(R.id.pb_scanning).getVisibility());
        VirtualScale.get().stepOn(64.0f, 520);
        final View menu = myWeighing.getView().findViewById(R.id.container_menu);
        HealthHost.waitFor(() -> menu.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, menu.getVisibility());

        myWeighing.getView().findViewById(R.id.btn_accept).performClick();
        HealthHost.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());

        ContainerMyWeighings again = (ContainerMyWeighings) HealthHost.tapTest(main, "Análisis corporal");
        ((ViewPager) again.findViewById(R.id.pager)).setCurrentItem(2);
        HealthHost.waitFor(() -> tab(again, TabWeighingsHistory.class) != null);
        TabWeighingsHistory history = tab(again, TabWeighingsHistory.class);
        final RecyclerView list = history.getView().findViewById(R.id.rv_weighings);
        HealthHost.waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
    }
}
