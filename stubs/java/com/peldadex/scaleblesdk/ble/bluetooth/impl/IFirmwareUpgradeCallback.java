// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): the scale's firmware answers.
package com.peldadex.scaleblesdk.ble.bluetooth.impl;

public interface IFirmwareUpgradeCallback {
    void onGotScaleVersion(int bleVersion, int scaleFirmware, int coefficientFirmware, int algorithmFirmware);

    void onUpgradeResponse(int step, boolean success);

    void onUpgradeResult(int status, int upgradeContentState);

    void onLowPower();

    void onOtaUpgradeReady(boolean isReady);
}
