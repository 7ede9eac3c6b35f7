/*
 * Stores the profile form and two status flags in the private "InfoUserForm" preferences, opened
 * through the application context on every call. The writers use commit, which writes
 * synchronously before returning. The readers fall back to defaults: a man with normal activity,
 * age and height "0", and the form and synchronization both unset.
 */
package com.Zaltalin.TgApp;

import android.content.ContextWrapper;
import android.content.SharedPreferences;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

public class UserProfilePrefs {
    /**
     * Key strings must stay exactly as written; renaming one leaves values saved under the old key
     * unread.
     */
    public static final String PREFS_NAME = "InfoUserForm";
    public static final String KEY_GENDER_MAN = "GENDER_MAN";
    public static final String KEY_GENDER_WOMMAN = "GENDER_WOMMAN";
    public static final String KEY_AGE = "AGE";
    public static final String KEY_HEIGHT = "HEIGHT";
    public static final String KEY_NORMAL_ACTIVITY = "NORMAL_ACTIVITY_TYPE";
    public static final String KEY_SPORT_ACTIVITY = "SPORT_ACITIVITY_TYPE";
    public static final String KEY_FORM_RECORDED = "USER_FORM_RECORDED";
    public static final String KEY_SYNCHRONIZATION = "SYNCHRONIZATION";

    /**
     * All six profile values go through one editor and one commit. The gender and activity pairs
     * are stored exactly as given.
     */
    public static void saveProfile(
            boolean isMan,
            boolean isWoman,
            String age,
            String height,
            boolean isNormalActivity,
            boolean isSportActivity) {

        SharedPreferences preferences =
                ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME, ContextWrapper.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_GENDER_MAN, isMan);
        editor.putBoolean(KEY_GENDER_WOMMAN, isWoman);
        editor.putString(KEY_AGE, age);
        editor.putString(KEY_HEIGHT, height);
        editor.putBoolean(KEY_NORMAL_ACTIVITY, isNormalActivity);
        editor.putBoolean(KEY_SPORT_ACTIVITY, isSportActivity);
        // commit returns whether the write succeeded.
        editor.commit();
    }

    /**
     * Records whether the profile form has been saved; isFormRecorded reads it back, with false as
     * the default.
     */
    public static void saveFormRecorded(boolean recorded) {
        SharedPreferences preferences =
                ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME, ContextWrapper.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_FORM_RECORDED, recorded);
        editor.commit();
    }

    /**
     * Stores the synchronization status that isSynchronized reads back, with false as the default.
     */
    public static void saveSynchronization(boolean synchronization) {
        SharedPreferences preferences =
                ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME, ContextWrapper.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(KEY_SYNCHRONIZATION, synchronization);
        editor.commit();
    }

    /**
     * Defaults to true while isWoman defaults to false, so a profile that was never saved reads as
     * a man.
     */
    public static boolean isMan() {
        SharedPreferences preferences =
                ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME, ContextWrapper.MODE_PRIVATE);
        return preferences.getBoolean(KEY_GENDER_MAN, true);
    }

    public static boolean isWoman() {
        SharedPreferences preferences =
                ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME, ContextWrapper.MODE_PRIVATE);
        return preferences.getBoolean(KEY_GENDER_WOMMAN, false);
    }

    /**
     * Age and height are kept as strings; "0" is returned when none has been saved.
     */
    public static String getAge() {
        SharedPreferences preferences =
                ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME, ContextWrapper.MODE_PRIVATE);
        return preferences.getString(KEY_AGE, "0");
    }

    public static String getHeight() {
        SharedPreferences preferences =
                ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME, ContextWrapper.MODE_PRIVATE);
        return preferences.getString(KEY_HEIGHT, "0");
    }

    /**
     * Defaults to true while isSportActivity defaults to false, matching the form's starting
     * selection of normal activity.
     */
    public static boolean isNormalActivity() {
        SharedPreferences preferences =
                ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME, ContextWrapper.MODE_PRIVATE);
        return preferences.getBoolean(KEY_NORMAL_ACTIVITY, true);
    }

    public static boolean isSportActivity() {
        SharedPreferences preferences =
                ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME, ContextWrapper.MODE_PRIVATE);
        return preferences.getBoolean(KEY_SPORT_ACTIVITY, false);
    }

    public static boolean isFormRecorded() {
        SharedPreferences preferences =
                ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME, ContextWrapper.MODE_PRIVATE);
        return preferences.getBoolean(KEY_FORM_RECORDED, false);
    }

    public static boolean isSynchronized() {
        SharedPreferences preferences =
                ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME, ContextWrapper.MODE_PRIVATE);
        return preferences.getBoolean(KEY_SYNCHRONIZATION, false);
    }
}
