// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): the data layer of one device link, passing what the device says up to the SDK's message callback.
package com.peldadex.scaleblesdk.ble.bluetooth.device;

import com.peldadex.scaleblesdk.ble.bluetooth.IWeightMessageCallBack;

public abstract class AbstractDeviceDataHandle {
    private final IWeightMessageCallBack msgCallBack;

    protected AbstractDeviceDataHandle(IWeightMessageCallBack msgCallBack) {
        this.msgCallBack = msgCallBack;
    }

    public IWeightMessageCallBack getMsgCallBack() {
        return msgCallBack;
    }

    // The link to the device is up.
    public void onLinkUp() {
        msgCallBack.onDeviceConnected();
    }

    // The link to the device is gone.
    public void onLinkDown() {
        msgCallBack.onDisConnected();
    }
}
