/*
 * Supplies a random UUID per installation, cached in memory and persisted in shared preferences,
 * plus a device description taken from AppUtils.getAndroidVersionInfo.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.util.UUID;

public class UniqueIdProvider {

    /**
     * Used as both the preferences file name and the key inside it.
     */
    private static final String UNIQUE_ID_PREF_KEY = "PREF_UNIQUE_ID";

    private static String uniqueId;

    public static String getDeviceId() {
        return AppUtils.getAndroidVersionInfo();
    }

    /**
     * Synchronized so that concurrent first calls generate at most one id per process; lookup goes
     * to memory, then to preferences, then creates a new UUID that is committed before it is
     * returned.
     */
    public synchronized static String getUniqueId() {

        if (uniqueId == null) {
            SharedPreferences sharedPrefs = ClassApplication.getAppContext().
                    getSharedPreferences(UNIQUE_ID_PREF_KEY, Context.MODE_PRIVATE);
            uniqueId = sharedPrefs.getString(UNIQUE_ID_PREF_KEY, null);
            if (uniqueId == null) {
                uniqueId = UUID.randomUUID().toString();
                sharedPrefs.edit().putString(UNIQUE_ID_PREF_KEY, uniqueId).commit();
            }
        }
        
        return uniqueId;
    }
}
