package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.MyWeighings;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.Zaltalin.TgApp.HealthHost;
import com.Zaltalin.TgApp.ProgramStart;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings.ContainerMyWeighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.TabGraph.TabGraphMyWeighingsFragment;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.WeighingsHistory.TabWeighingsHistory;
import com.peldadex.scaleblesdk.ble.bluetooth.device.VirtualScale;
import com.peldadex.scaleblesdk.model.ScaleUser;
import com.proyecto.mygofit.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubs.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** From the start, the member fills his scale profile, weighs himself on the Bluetooth scale from "my weighing" and keeps the weighing. */
@RunWith(RobolectricTestRunner.class)
public class ScaleWeighingTest {

    private Activity health;
    private ContainerMyWeighings screen;
    private View page;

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

    @Test
    public void memberFillsHisProfileWeighsOnTheScaleAndKeepsTheWeighing() throws Exception {
        Activity form = openProfileForm();

        ((EditText) form.findViewById(R.id.et_age)).setText("");
        ProgramStart.tap(form, "Guardar");
        assertEquals("Indica tu edad", ((TextView) form.findViewById(R.id.tv_error)).getText().toString());
        ((EditText) form.findViewById(R.id.et_age)).setText("36");
        // Ana is a woman athlete: her form opens on "Mujer" and "Deportista", kept unchanged
        assertTrue(((RadioButton) form.findViewById(R.id.btn_womman)).isChecked());
        assertTrue(((RadioButton) form.findViewById(R.id.btn_sport)).isChecked());
        ProgramStart.tap(form, "Guardar");
        assertTrue(form.isFinishing());

        // the profile kept, the scale is looked for and the new weighing offered
        backToTheScale(form);
        assertEquals(View.VISIBLE, page.findViewById(R.id.pb_scanning).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.btn_my_weighings).getVisibility());
        VirtualScale.get().stepOn(59.8f, 520);
        final View menu = page.findViewById(R.id.container_menu);
        HealthHost.waitFor(() -> menu.getVisibility() == View.VISIBLE);
        assertEquals(0, ScaleUser.getUser().getSex());
        assertEquals(1, ScaleUser.getUser().getRoleType());
        // the analysis is given the impedance the scale measured
        assertEquals(520, ScaleUser.getUser().getImpedance());
        ProgramStart.touch(page.findViewById(R.id.btn_accept));
        HealthHost.waitFor(screen::isFinishing);
        assertTrue(screen.isFinishing());

        ProgramStart.tap(health, "Análisis corporal");
        ContainerMyWeighings again = (ContainerMyWeighings) ProgramStart.settle(health);
        ProgramStart.tab(again.getWindow().getDecorView(), 1);
        final View graph = HealthHost.page(again, TabGraphMyWeighingsFragment.class).getView();
        HealthHost.waitFor(() -> ((TextView) graph.findViewById(R.id.tv_weightValue)).getText().length() > 0);
        // the graph tab prints the new weighing's measures to two decimals at most
        assertEquals("59.8", ((TextView) graph.findViewById(R.id.tv_weightValue)).getText().toString());
        assertEquals("44.8", ((TextView) graph.findViewById(R.id.tv_muscleValue)).getText().toString());
        ProgramStart.touch(((ViewGroup) ((ViewGroup) again.findViewById(R.id.tabs)).getChildAt(0)).getChildAt(2));
        final RecyclerView list = HealthHost.page(again, TabWeighingsHistory.class).getView().findViewById(R.id.rv_weighings);
        HealthHost.waitFor(() -> list.getAdapter() != null);
        assertEquals(4, list.getAdapter().getItemCount());
    }

    @Test
    public void aWeighingTheScaleCouldNotReadIsRefusedNotOffered() throws Exception {
        Activity form = openProfileForm();
        ((EditText) form.findViewById(R.id.et_age)).setText("36");
        ProgramStart.tap(form, "Guardar");
        backToTheScale(form);

        // the scale wakes but reads nothing (0 kg): the weighing is refused, not offered for keeping
        VirtualScale.get().stepOn(0f, 0);
        HealthHost.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("La pesada no es válida. Repítela.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page.findViewById(R.id.container_menu).getVisibility());
    }

    /** Ana opens her body analysis and touches the profile button over the scale: the form it starts. */
    private Activity openProfileForm() throws Exception {
        // Ana logs in at centre 2, which has the scale active (centre 1 has not), and opens her health section.
        health = ProgramStart.memberHome("ana@club.test", "ana2026", 1);
        ProgramStart.tap(health, "Mi salud");
        health = ProgramStart.settle(health);
        ProgramStart.tap(health, "Análisis corporal");
        screen = (ContainerMyWeighings) ProgramStart.settle(health);
        page = HealthHost.page(screen, TabMyWeighingsFragment.class).getView();
        ((RecyclerView) page.findViewById(R.id.rv_weighings)).scrollToPosition(1);
        ProgramStart.settle(screen);
        ProgramStart.touch(page.findViewById(R.id.btn_configurations));
        return ProgramStart.settle(screen);
    }

    /** The saved form's result handed back, the scale's row shown again. */
    private void backToTheScale(Activity form) throws Exception {
        shadowOf(screen).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        ((RecyclerView) page.findViewById(R.id.rv_weighings)).scrollToPosition(1);
        ProgramStart.settle(screen);
    }
}
