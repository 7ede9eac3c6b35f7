package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences wrapper for tracking app access and usage statistics.
 * 
 * This utility class provides methods to track:
 * - Number of times the app has been accessed
 * - Date of the last access
 */
 public class AccessPreferences {

    // Preference file name
    private static final String PREFERENCES_NAME = "RegisterParsePreference";

    /**
     * Returns the number of times the app has been accessed.
     * 
     * @param context Application or Activity context
     * @return The number of app accesses, 0 if not set
     */
    public static int getAccessCount(Context context) {
        // A missing count reads as 0.
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFERENCES_NAME,
                Context.MODE_PRIVATE
        );
        return sharedPreferences.getInt(KEY_ACCESS_COUNT, 0);
    }

    // Preference keys
    private static final String KEY_ACCESS_COUNT = "CountAccessApp";
    /**
     * Keys are declared after their first use; static finals make the order irrelevant.
     */
    private static final String KEY_LAST_ACCESS_DATE = "LastDateAccessApp";

    /**
     * Sets the total number of app accesses.
     * 
     * @param context Application or Activity context
     * @param count The number of accesses to store
     */
    public static void setAccessCount(Context context, int count) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFERENCES_NAME,
                Context.MODE_PRIVATE
        );
        // apply() writes asynchronously, so a read right after sees the in-memory value, but a
        // crash may lose the write.
        sharedPreferences.edit()
                .putInt(KEY_ACCESS_COUNT, count)
                .apply();
    }

    /**
     * Returns the date of the last app access as a string.
     * The date format depends on how it was originally stored.
     * 
     * @param context Application or Activity context
     * @return The last access date as a string, empty if not set
     */
    public static String getLastAccessDate(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFERENCES_NAME,
                Context.MODE_PRIVATE
        );
        // A missing date reads as an empty string; the stored format is whatever the caller
        // passed.
        return sharedPreferences.getString(KEY_LAST_ACCESS_DATE, "");
    }

    /**
     * Sets the date of the last app access.
     * 
     * @param context Application or Activity context
     * @param lastAccess The date string to store
     */
    public static void setLastAccessDate(Context context, String lastAccess) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                PREFERENCES_NAME,
                Context.MODE_PRIVATE
        );
        sharedPreferences.edit()
                .putString(KEY_LAST_ACCESS_DATE, lastAccess)
                .apply();
    }

    /**
     * Clears all stored access data from preferences.
     * 
     * @param context Application or Activity context
     */
    public static void clearAccess(Context context) {
        // Clears the whole preference file, not just these two keys.
        context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
                .edit()
                .clear()
                .apply();
    }
}
