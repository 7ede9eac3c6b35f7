// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): the scale's answers to user-list commands.
package com.peldadex.scaleblesdk.ble.bluetooth.impl;

public interface IUserInfoChangedCallback {
    void onUserInfoUpdateSuccess();

    void onDeleteAllUsersSuccess();
}
