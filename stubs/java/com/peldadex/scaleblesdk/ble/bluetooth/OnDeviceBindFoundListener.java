// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): told when the scale bound to the user (address in mac) is seen again.
package com.peldadex.scaleblesdk.ble.bluetooth;

import android.bluetooth.BluetoothDevice;

public abstract class OnDeviceBindFoundListener {
    // Address of the bound scale; null when none is bound.
    public static String mac;

    public abstract void onDeviceBindFound(BluetoothDevice device);
}
