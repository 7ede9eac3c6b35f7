/*
 * Wraps two SharedPreferences files for the health-score feature, reached through
 * ClassApplication.getAppContext(). The login prefs hold the flag that turns the feature on.
 * health_score_prefs holds the last sync time and a questionnaire string waiting to be sent. The
 * readers other than isHealthScoreActive catch any exception and return their defaults, 0 or the
 * empty string.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.util.concurrent.TimeUnit;

public class HealthScorePrefs {
    public static final String PREFS_NAME = "health_score_prefs";
    public static final String LAST_SYNC_TIME_KEY = "last_sync_time";
    public static final long DEFAULT_LAST_SYNC_TIME = 0;
    public static final String QUESTIONNAIRE_KEY = "questionnaire_to_send";
    public static final String EMPTY_VALUE = "";
    /**
     * One day as 86,400,000 milliseconds.
     */
    public static final long ONE_DAY_MILLIS = TimeUnit.DAYS.toMillis(1);

    /**
     * Reads a different prefs file from the rest of this class and defaults to false. There is no
     * try here, so a failure getting the context propagates to the caller.
     */
    public static boolean isHealthScoreActive() {
        return ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getBoolean("isActiveHealthScore", false);
    }


    public static long getLastSyncTime() {
        try {
            return ClassApplication.getAppContext()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getLong(LAST_SYNC_TIME_KEY, DEFAULT_LAST_SYNC_TIME);
        } catch (Exception e) {
            return DEFAULT_LAST_SYNC_TIME;
        }
    }


    /**
     * commit() writes synchronously on the calling thread, and its success result is dropped; as
     * in isHealthScoreActive, exceptions are not caught.
     */
    public static void setLastSyncTime(long lastSyncTime) {
        ClassApplication.getAppContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .edit()
                .putLong(LAST_SYNC_TIME_KEY, lastSyncTime)
                .commit();
    }


    /**
     * True only when a non-empty string is stored; a missing key yields the empty default, and so
     * false.
     */
    public static boolean hasPendingQuestionnaire() {
        try {
            SharedPreferences preferences = ClassApplication.getAppContext()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            return !TextUtils.isEmpty(preferences.getString(QUESTIONNAIRE_KEY, EMPTY_VALUE));
        } catch (Exception e) {
            return false;
        }
    }


    public static String getPendingQuestionnaire() {
        try {
            return ClassApplication.getAppContext()
                    .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(QUESTIONNAIRE_KEY, EMPTY_VALUE);
        } catch (Exception e) {
            return EMPTY_VALUE;
        }
    }


}
