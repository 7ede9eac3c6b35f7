// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): which kind of device an advertised name belongs to.
package com.peldadex.scaleblesdk.ble.bluetooth;

public final class BluetoothUtil {
    public static final int DEVICE_TYPE_FAT_SCALE = 1;
    public static final String FAT_SCALE_NAME = "Body Fat-B1";

    private BluetoothUtil() {
    }

    // The device type for an advertised name, or -1 when the name is no known scale.
    public static int getDeviceTypeByDeviceName(String name) {
        if (name == null) return -1;
        return FAT_SCALE_NAME.equals(name.trim()) ? DEVICE_TYPE_FAT_SCALE : -1;
    }
}
