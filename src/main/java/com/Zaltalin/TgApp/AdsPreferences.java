/*
 * Persists the id of the last dismissed ad in a private preferences file, so it survives restarts.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class AdsPreferences {

    public static void saveAdId(int id) {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PREFS_STATUS_ADS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("ID_ADS", id);
        // commit writes synchronously, so the id is stored before the caller continues.
        editor.commit();
    }

    public static int getSavedAdId() {
        SharedPreferences prefs = ClassApplication.getAppContext().getSharedPreferences("PREFS_STATUS_ADS", Context.MODE_PRIVATE);
        // 0 means no ad id has been saved yet.
        return prefs.getInt("ID_ADS", 0);
    }
}
