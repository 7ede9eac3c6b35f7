// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): every message the scale's data layer passes up to the SDK (WeightMessage implements it).
package com.peldadex.scaleblesdk.ble.bluetooth;

import android.bluetooth.BluetoothDevice;

import com.peldadex.scaleblesdk.ble.bluetooth.device.WeightDataHandle;
import com.peldadex.scaleblesdk.ble.model.AlarmClock;
import com.peldadex.scaleblesdk.ble.model.FatResult;
import com.peldadex.scaleblesdk.model.Weight;

public interface IWeightMessageCallBack {
    void onDisConnected();

    void writeData(byte[] sendData);

    void onDiscovered(BluetoothDevice device);

    void onDeviceConnected();

    void onScaleWake();

    void onScaleSleep();

    void onGotAlarm(AlarmClock clock);

    void onGotScaleVersion(int bleVersion, int scaleFirmware, int coefficientFirmware, int algorithmFirmware);

    void onGotScaleClock(int year, int month, int day, int hour, int minute, int second, int weekDay);

    void onFatMeasureResult(FatResult fatResult);

    void onWeightMeasureResult(Weight weight);

    void onWeightOverLoad();

    void onReceiveHistoryRecord(FatResult fatResult);

    void onUpgradeResponse(int step, boolean success);

    void onUpgradeResult(int status, int upgradeContentState);

    void onLowPower();

    void onFatMeasureError(int error);

    void onSetClockAck();

    void onAuthSuccess();

    void onAuthFailed();

    void onOtaUpgradeReady(boolean isReady);

    void onHistoryUploadDone();

    void onListUpdate();

    void onBindSuccess();

    void onReceiveSha256PkgOne();

    void onReceiveSha256PkgTwo();

    void onClearBindUser();

    void onUnitSet(WeightDataHandle.WeightUnit weightUnit);

    void onGotLastRecordEmpty();

    void onSDKAuthResult(byte[] result);

    void onBluetoothClosed();

    void onBluetoothOpened();

    void onBleVersionGot(int version);
}
