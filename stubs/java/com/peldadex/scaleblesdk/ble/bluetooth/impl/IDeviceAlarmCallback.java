// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): the scale's alarm answers.
package com.peldadex.scaleblesdk.ble.bluetooth.impl;

import com.peldadex.scaleblesdk.ble.model.AlarmClock;

public interface IDeviceAlarmCallback {
    void onGotAlarm(AlarmClock clock);

    void onSetClockAck();
}
