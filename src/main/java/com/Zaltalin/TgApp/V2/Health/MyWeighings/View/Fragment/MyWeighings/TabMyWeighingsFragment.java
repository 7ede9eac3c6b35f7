/*
 * Holds no weighing logic. TabMyWeighingsPresenterImpl decides what to show, and the fragment
 * carries it out: it lists items, toggles the scan progress and the accept/cancel menu, and runs
 * the checks and system requests a scale connection needs. Every tap, whether on a list item or on
 * one of the two menu buttons, reaches the presenter as a view id through onTabSelected.
 * Permission dialogs, location settings, the Bluetooth prompt and the profile form all report back
 * through onRequestResult with their request code.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Fragment.MyWeighings;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.Zaltalin.TgApp.ActivityResultCodes;
import com.Zaltalin.TgApp.ItemClickListener;
import com.Zaltalin.TgApp.TabMyWeighingsPresenterImpl;
import com.Zaltalin.TgApp.TabMyWeighingsView;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Adapter.MyWeighingsAdapter;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.UserForm.UserFormActivity;
import com.proyecto.mygofit.R;

import java.util.ArrayList;

/**
 * "My weighing" tab: the last or chosen weighing by category, and a new weighing taken with the
 * Bluetooth scale (scan, measure, accept to upload or cancel). Opened from the weighings history
 * with "WEIGHINGS" (and "HISTORIAL_ACCESS") it shows that stored weighing.
 */
public class TabMyWeighingsFragment extends Fragment implements TabMyWeighingsView, ItemClickListener, View.OnClickListener {

    private TabMyWeighingsPresenterImpl presenter;
    private RecyclerView rv_weighings;
    private View pb_scanning;
    private View container_menu;
    private View selected;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_my_weighings_v2, container, false);
        rv_weighings = (RecyclerView) rootView.findViewById(R.id.rv_weighings);
        rv_weighings.setLayoutManager(new LinearLayoutManager(getActivity()));
        pb_scanning = rootView.findViewById(R.id.pb_scanning);
        container_menu = rootView.findViewById(R.id.container_menu);
        rootView.findViewById(R.id.btn_accept).setOnClickListener(this);
        rootView.findViewById(R.id.btn_cancel).setOnClickListener(this);

        presenter = new TabMyWeighingsPresenterImpl(this, getActivity());
        Bundle args = getArguments();
        // Arguments are optional. Without them the presenter gets a null weighing, and a missing
        // "HISTORIAL_ACCESS" becomes an empty string rather than null.
        Weighings weighings = args != null ? (Weighings) args.getParcelable("WEIGHINGS") : null;
        String source = args != null && args.getString("HISTORIAL_ACCESS") != null ? args.getString("HISTORIAL_ACCESS") : "";
        // Runs before the view is returned, so any view method the presenter calls now acts on the
        // widgets found above.
        presenter.onItemClicked(rootView, weighings, source);
        return rootView;
    }

    @Override
    public void onItemClick(View view, int pos) {
        // The position is ignored; only the clicked view's id tells the presenter what was chosen.
        presenter.onTabSelected(view.getId());
    }

    @Override
    public void onClick(View view) {
        presenter.onTabSelected(view.getId());
    }

    @Override
    public void markSelected(View view) {
        selected = view;
    }

    @Override
    public void clearSelection() {
        selected = null;
    }

    @Override
    public void hideMenu() {
        container_menu.setVisibility(View.GONE);
    }

    @Override
    public void showWeighings(ArrayList<Object> items, boolean bluetoothEnabled, boolean showNewWeighings,
                              boolean showConfiguration, boolean storedWeighing) {
        // The items are copied into a new list so the adapter does not share the presenter's list.
        // A new adapter replaces the old one on every call, with this fragment receiving its
        // clicks.
        rv_weighings.setAdapter(new MyWeighingsAdapter(getActivity(), new ArrayList<>(items), bluetoothEnabled,
                showNewWeighings, showConfiguration, storedWeighing, this));
    }

    @Override
    public boolean isBluetoothReady() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // A device without Bluetooth has no default adapter and counts as not ready, the same as
        // one with Bluetooth switched off.
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public boolean isLocationReady() {
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        // Either the GPS or the network provider being on is enough.
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }

    @Override
    public boolean isPermissionGranted() {
        return ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    @Override
    public void requestPermission(int requestCode) {
        requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, requestCode);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // An empty result, as when the dialog is dismissed, counts as denied. A grant resumes with
        // REQUEST_SCALE_CONNECT, whatever code the request used.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            presenter.onRequestResult(ActivityResultCodes.REQUEST_SCALE_CONNECT);
        } else {
            presenter.onPermissionDenied();
        }
    }

    @Override
    public void requestLocationSettings(int requestCode) {
        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), requestCode);
    }

    @Override
    public void requestBluetoothEnable() {
        // Uses the same code as a granted permission, so returning from the Bluetooth prompt
        // re-enters the same connection step.
        startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), ActivityResultCodes.REQUEST_SCALE_CONNECT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is passed on, not the result code, so a refused or cancelled
        // request reaches the presenter the same way as an accepted one.
        presenter.onRequestResult(requestCode);
    }

    /**
     * The scale profile form; once it is saved the result starts the scale sync (onRequestResult).
     */
    @Override
    public void openConfiguration() {
        startActivityForResult(new Intent(getActivity(), UserFormActivity.class), ActivityResultCodes.REQUEST_SYNC_WEIGHING_MACHINE);
    }

    @Override
    public void startScaleSync() {
        presenter.onRefresh();
    }

    @Override
    public void showScanning() {
        pb_scanning.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideScanning() {
        pb_scanning.setVisibility(View.GONE);
    }

    @Override
    public void showMenu() {
        container_menu.setVisibility(View.VISIBLE);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void finishScreen() {
        // The fragment may already be detached when the presenter calls this, in which case
        // nothing happens.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroyView() {
        // The presenter is released here, before super, while the views it was given still exist.
        presenter.release();
        super.onDestroyView();
    }
}
