// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): what the SDK hears of the scale's link.
package com.peldadex.scaleblesdk.ble.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

public interface IDeviceConnectCallback {
    void onDiscovered(BluetoothDevice device);

    void onDeviceConnected();

    void onDisConnected();

    void onScaleWake();

    void onScaleSleep();

    void onBindSuccess();
}
