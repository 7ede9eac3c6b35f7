/*
 * Holds the request codes and tag strings shared by screens that start activities, ask for
 * settings or permissions, and match the results. The Bluetooth enable action is taken straight
 * from BluetoothAdapter.
 */
package com.Zaltalin.TgApp;

import android.bluetooth.BluetoothAdapter;

public class ActivityResultCodes {
    public static String TAG_USER_FORM = "TAG_USER_FORM_ACTIVITY";
    public static int REQUEST_USER_FORM = 1;
    public static String TAG_SYNC_WEIGHING_MACHINE = "TAG_SYNC_WEIGHING_MACHINE_ACTIVITY";
    public static int REQUEST_SYNC_WEIGHING_MACHINE = 2;
    public static String TAG_LOCATION_SOURCE_SETTING = "TAG_LOCATION_SOURCE_SETTING_ACTIVITY";
    public static int REQUEST_LOCATION_SOURCE_SETTING = 3;
    public static int REQUEST_SCALE_CONNECT = 4;
    public static String ACTION_REQUEST_ENABLE = BluetoothAdapter.ACTION_REQUEST_ENABLE;
    /**
     * The primary and secondary permission codes let a result handler tell which flow asked;
     * TabMyWeighingsPresenterImpl uses both.
     */
    public static int REQUEST_PERMISSION_PRIMARY = 5;
    public static int REQUEST_PERMISSION_SECONDARY = 6;
}
