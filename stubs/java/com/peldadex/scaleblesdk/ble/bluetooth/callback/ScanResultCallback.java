// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): told of each scale a scan finds.
package com.peldadex.scaleblesdk.ble.bluetooth.callback;

import android.bluetooth.BluetoothDevice;

public interface ScanResultCallback {
    void onDiscovered(BluetoothDevice device);
}
