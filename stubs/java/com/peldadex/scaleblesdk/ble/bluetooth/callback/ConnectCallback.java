// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): the app's view of the scale's link.
package com.peldadex.scaleblesdk.ble.bluetooth.callback;

import android.bluetooth.BluetoothDevice;

public interface ConnectCallback {
    void onConnected(BluetoothDevice device);

    void onDisConnected();

    void onScaleWake();

    void onScaleSleep();
}
