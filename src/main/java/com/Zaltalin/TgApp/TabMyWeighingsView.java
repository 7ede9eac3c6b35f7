/*
 * Lets the weighing tab's presenter check Bluetooth, location and permission and request whichever
 * is missing before a scale sync. It also renders the rows, the scan progress and the new-measure
 * menu.
 */
package com.Zaltalin.TgApp;

import android.view.View;

import java.util.ArrayList;

/**
 * The "my weighing" tab as its presenter drives it: the weighing rows, the scan in progress, the
 * accept/cancel menu of a new measure and the Bluetooth, location and permission requests.
 */
public interface TabMyWeighingsView {
    void markSelected(View view);
    void clearSelection();
    void hideMenu();
    /**
     * The four flags tell the screen which extra sections and states to render alongside the rows.
     */
    void showWeighings(ArrayList<Object> items, boolean bluetoothEnabled, boolean showNewWeighings,
                       boolean showConfiguration, boolean storedWeighing);
    boolean isBluetoothReady();
    boolean isLocationReady();
    boolean isPermissionGranted();
    void requestPermission(int requestCode);
    void requestLocationSettings(int requestCode);
    void requestBluetoothEnable();
    void openConfiguration();
    void startScaleSync();
    void showScanning();
    void hideScanning();
    void showMenu();
    void showMessage(String message);
    void finishScreen();
}
