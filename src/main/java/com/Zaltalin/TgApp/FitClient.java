/*
 * Abstraction over the fitness data source. It covers connecting, a sync-finished notification and
 * three per-day reads, each answered asynchronously through its own data-or-error callback. It
 * also supplies the signed-in account and the preferred distance unit.
 */
package com.Zaltalin.TgApp;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.SessionReadResponse;

import java.util.Date;

public interface FitClient {
    void connect();

    void registerFinishListener(SyncFinishListener listener);

    void disconnect();

    /**
     * The date only picks the day; the implementation works out the time window to read.
     */
    void readDailyActivity(Date date, ActivityReadCallback callback);

    void readSleep(Date date, SleepReadCallback callback);

    void readSessions(Date date, SessionReadCallback callback);

    GoogleSignInAccount getAccount();

    String getDistanceUnit();

    interface SyncFinishListener {
        void onFinish();
    }

    interface ActivityReadCallback {
        void onActivityData(DataReadResponse data);

        void onActivityError(Exception e);
    }

    interface SleepReadCallback {
        void onSleepData(DataReadResponse data);

        void onSleepError(Exception e);
    }

    interface SessionReadCallback {
        void onSessionData(SessionReadResponse data);

        void onSessionError(Exception e);
    }
}
