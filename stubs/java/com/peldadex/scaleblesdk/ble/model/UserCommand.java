// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): the user-list command last sent to the scale.
package com.peldadex.scaleblesdk.ble.model;

public enum UserCommand {
    SEND_USER_INFO,
    DELETE_ALL_USER
}
