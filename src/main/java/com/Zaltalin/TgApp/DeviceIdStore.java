/*
 * Keeps one device id string under a fixed key in a private shared-preferences file reached
 * through the application context. Save and clear write with apply, which does not wait for the
 * write to reach disk.
 */
package com.Zaltalin.TgApp;

import android.content.Context;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class DeviceIdStore {

    public static void saveDeviceId(String deviceId) {
        ClassApplication.getAppContext()
                .getSharedPreferences("DeviceIdFitPreferences", Context.MODE_PRIVATE)
                .edit().putString("DeviceIdFit", deviceId).apply();
    }

    /**
     * Returns null until saveDeviceId has run, and again after clearDeviceId.
     */
    public static String getDeviceId() {
        return ClassApplication.getAppContext()
                .getSharedPreferences("DeviceIdFitPreferences", Context.MODE_PRIVATE)
                .getString("DeviceIdFit", null);
    }

    /**
     * Clears every key in this preferences file, not only the id.
     */
    public static void clearDeviceId() {
        ClassApplication.getAppContext()
                .getSharedPreferences("DeviceIdFitPreferences", Context.MODE_PRIVATE)
                .edit().clear().apply();
    }
}
