// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): answers of the scale to commands.
package com.peldadex.scaleblesdk.ble.bluetooth.impl;

import com.peldadex.scaleblesdk.ble.bluetooth.device.WeightDataHandle;

public interface IDeviceCommandCallback {
    void onGotScaleClock(int year, int month, int day, int hour, int minute, int second, int weekDay);

    void onAuthSuccess();

    void onAuthFailed();

    void onReceiveSha256PkgOne();

    void onReceiveSha256PkgTwo();

    void onUnitSet(WeightDataHandle.WeightUnit weightUnit);

    void onGotLastRecordEmpty();

    void onBluetoothClosed();

    void onBluetoothOpened();
}
