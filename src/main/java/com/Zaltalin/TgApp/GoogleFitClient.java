/*
 * Reads one day of fitness data through the Google Fit history and sessions clients for the last
 * signed-in account, and relays a sync-finished broadcast to a listener. Each read turns the date
 * into a time window, sends an asynchronous request and routes success or failure to the matching
 * callback. registerFinishListener registers the receiver on the application context, and
 * disconnect removes it.
 */
package com.Zaltalin.TgApp;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.fitness.Fitness;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.request.DataReadRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class GoogleFitClient implements FitClient {
    //region Fields

    public static final String FINISH_SYNC_ACTION = "com.Zaltalin.TgApp.FinishSyncDataFitAction";

    private Context context;
    private SyncFinishListener finishListener;
    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (FINISH_SYNC_ACTION.equals(action)) {
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        }
    };
    //endregion

    public GoogleFitClient(Context context) {
        this.context = context;
    }

    //region FitClient

    @Override
    public void connect() {
    }

    @Override
    public void registerFinishListener(SyncFinishListener listener) {
        this.finishListener = listener;

        IntentFilter filter = new IntentFilter(FINISH_SYNC_ACTION);
        // Registered on the application context, so it stays active until disconnect, beyond the
        // life of any activity.
        ClassApplication.getAppContext().registerReceiver(finishReceiver, filter);
    }

    @Override
    public void disconnect() {
        try {
            // Unregistering a receiver that is not registered throws IllegalArgumentException, so
            // here that case is only logged.
            ClassApplication.getAppContext().unregisterReceiver(finishReceiver);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void readDailyActivity(Date date, ActivityReadCallback callback) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        // The same calendar is moved to the day's start and then to its end, so startTime must be
        // read in between.
        ListSettings.setStartOfDay(cal);
        long startTime = cal.getTimeInMillis();

        ListSettings.setEndOfDay(cal);
        long endTime = cal.getTimeInMillis();

        // One-day buckets over one day give a single bucket, which the presenter reads as bucket
        // 0. Server queries let the read include data not stored on the device.
        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_MOVE_MINUTES, DataType.AGGREGATE_MOVE_MINUTES)
                .aggregate(DataType.TYPE_STEP_COUNT_DELTA, DataType.AGGREGATE_STEP_COUNT_DELTA)
                .aggregate(DataType.TYPE_DISTANCE_DELTA, DataType.AGGREGATE_DISTANCE_DELTA)
                .aggregate(DataType.TYPE_HEART_RATE_BPM, DataType.AGGREGATE_HEART_RATE_SUMMARY)
                .enableServerQueries()
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .bucketByTime(1, TimeUnit.DAYS)
                .build();

        // Success and failure go to the callback's data and error methods.
        Fitness.getHistoryClient(context, getAccount())
                .readData(readRequest)
                .addOnSuccessListener(callback::onActivityData)
                .addOnFailureListener(callback::onActivityError);
    }

    @Override
    public void readSleep(Date date, SleepReadCallback callback) {
        Calendar cal = Calendar.getInstance();

        cal.setTime(date);
        // The window runs from 19:00 the previous day to 19:00 of the given day, so a night's
        // sleep falls on the day it ends. Seconds and milliseconds are kept from the date.
        cal.add(Calendar.DATE, -1); // una a día antes
        cal.set(Calendar.HOUR_OF_DAY, 19); // desde las 7pm
        cal.set(Calendar.MINUTE, 0);
        long startTime = cal.getTimeInMillis();

        // Resetting to the date undoes the step back of one day before the end hour is set.
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 19); // hasta las 7pm del mismo día
        cal.set(Calendar.MINUTE, 0);
        long endTime = cal.getTimeInMillis();

        DataReadRequest readRequest = new DataReadRequest.Builder()
                .aggregate(DataType.TYPE_ACTIVITY_SEGMENT, DataType.AGGREGATE_ACTIVITY_SUMMARY)
                .enableServerQueries()
                .setTimeRange(startTime, endTime, TimeUnit.MILLISECONDS)
                .bucketByTime(1, TimeUnit.DAYS)
                .build();

        Fitness.getHistoryClient(context, getAccount())
                .readData(readRequest)
                .addOnSuccessListener(callback::onSleepData)
                .addOnFailureListener(callback::onSleepError);
    }

    @Override
    public void readSessions(Date date, SessionReadCallback callback) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);

        ListSettings.setStartOfDay(cal);
        long startTime = cal.getTimeInMillis();

        ListSettings.setEndOfDay(cal);
        long endTime = cal.getTimeInMillis();

        //  Use a read request for retrieving the session.
        SessionReadRequest readRequest = new SessionReadRequest.Builder()
                .setTimeInterval(startTime, endTime, TimeUnit.MILLISECONDS)
                .read(DataType.TYPE_WORKOUT_EXERCISE)
                .read(DataType.AGGREGATE_CALORIES_EXPENDED)
                .readSessionsFromAllApps()
                .build();

        Fitness.getSessionsClient(context, getAccount())
                .readSession(readRequest)
                .addOnSuccessListener(callback::onSessionData)
                .addOnFailureListener(callback::onSessionError);
    }

    @Override
    public GoogleSignInAccount getAccount() {
        // Returns null when no account has signed in.
        return GoogleSignIn.getLastSignedInAccount(context);
    }

    @Override
    public String getDistanceUnit() {
        SharedPreferences preferences = ClassApplication.getAppContext().getSharedPreferences(
                "UnidadesMedida", Context.MODE_PRIVATE);
        // Falls back to Km when nothing was saved; the presenter treats only mi as miles.
        return preferences.getString("UnidadKm", "Km");
    }

    //endregion
}
