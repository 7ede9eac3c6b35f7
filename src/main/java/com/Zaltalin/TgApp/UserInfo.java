/*
 * Reads the stored photo URL and name from the InfoUsuario shared preferences. Each call reopens
 * the preferences and returns an empty string when the key is missing.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class UserInfo {

    public static String getPhotoUrl() {
        SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences(
                "InfoUsuario", Context.MODE_PRIVATE);

        return sharedPreferences.getString("fotoURL", "");
    }

    public static String getUserName() {
        SharedPreferences sharedPreferences = ClassApplication.getAppContext().getSharedPreferences(
                "InfoUsuario", Context.MODE_PRIVATE);

        return sharedPreferences.getString("nombre", "");
    }
}
