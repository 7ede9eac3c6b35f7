/*
 * Synchronises daily fitness figures with a server: it fetches the last sync dates, builds a stack
 * of days to read, and for each day starts three fitness reads whose callbacks fill one
 * SyncDataFit. Each read callback sets its flag and calls finishDayIfReady, which acts only when
 * all three flags are set; it keeps the day if it is not empty, then pops the next date or uploads
 * the collected list. The stack, current date, current SyncDataFit and flags are shared state, so
 * loadNextDate must only run after onSuccess has filled pendingDates. A read error reports to
 * Callback without setting its flag, so that day never finishes and no later day is read.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Chat_V3.common.DateFormatter;
import com.Zaltalin.TgApp.V2.MyActivity.Data.SyncDataFit;
import com.google.android.gms.fitness.FitnessActivities;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.SessionReadResponse;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Stack;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

public class FitSyncPresenter implements FitSyncContract {


    private LastSyncDateApi syncService;
    private SyncDataFitApi uploadService;
    private FitClient fitDataSource;
    private Callback callback;
    private SyncDataFit syncData;

    /**
     * Days still to read; loadNextDate pops the top, so the day pushed last is read first.
     */
    private Stack<Date> pendingDates;


    /**
     * Day being read now; finishDayIfReady formats it as the day of the stored record.
     */
    private Date currentDate;


    /**
     * Non-empty days collected over the run, uploaded together in one call at the end.
     */
    private ArrayList<SyncDataFit> syncDataList;

    /**
     * One flag per read, and all three must be true before the day is finished. loadNextDate
     * resets them before starting the reads.
     */
    private AtomicBoolean moveDataLoaded = new AtomicBoolean(false);
    private AtomicBoolean sleepDataLoaded = new AtomicBoolean(false);
    private AtomicBoolean workoutDataLoaded = new AtomicBoolean(false);

    private String userToken;


    /**
     * Builds the concrete fitness, last-sync-date and upload clients; nothing runs until startSync
     * is called.
     */
    public FitSyncPresenter(String userToken, Context context, Callback callback) {
        this.userToken = userToken;
        this.callback = callback;
        this.syncDataList = new ArrayList<>();
        this.fitDataSource = new GoogleFitClient(context);
        this.syncService = new LastSyncDateClient();
        this.uploadService = new SyncDataFitClient();
    }

    @Override
    public void startSync() {
        // The answer comes back in onSuccess(JSONObject) or in onLastSyncDateError.
        syncService.fetch(userToken, this);
    }

    @Override
    public void onSuccess(JSONObject lastSyncDate) {
        try {
            // A literal null text becomes empty, so a null date from the server reads as empty.
            // Both keys must exist, or getString throws and the sync ends with an error.
            String lastSyncDateString = lastSyncDate.getString("lastSyncDate").replace("null", "");
            String syncDateString = lastSyncDate.getString("syncDate").replace("null", "");

            // syncDate takes precedence; lastSyncDate is used only when syncDate is empty.
            if (TextUtils.isEmpty(syncDateString)) {
                if (TextUtils.isEmpty(lastSyncDateString)) {
                    // No sync dates from the server
                    pendingDates = new Stack<>();
                    // The second date is pushed last, so it is read first.
                    pendingDates.push(DateUtils2.firstSyncDate());
                    pendingDates.push(DateUtils2.secondSyncDate());
                } else {
                    if (DateUtils2.isValidSyncDate(lastSyncDateString)) {
                        // Sync x previous days from server
                        Calendar cal = Calendar.getInstance();
                        cal.setTime(DateFormatter.parseDate(lastSyncDateString, "yyyy-MM-dd"));

                        // Starts from lastSyncDate itself, unlike the syncDate branch, which
                        // starts from the day after.
                        pendingDates = buildDatesUntilToday(cal);
                    } else {
                        // A date that fails the validity check falls back to the last seven days
                        // ending today.
                        pendingDates = buildLastSevenDates();
                    }
                }
            } else {
                if (DateUtils2.isValidSyncDate(syncDateString)) {
                    Calendar cal = Calendar.getInstance();
                    cal.setTime(DateFormatter.parseDate(syncDateString, "yyyy-MM-dd"));
                    // Add next day
                    cal.add(Calendar.DAY_OF_MONTH, 1);

                    // Example: a syncDate three days ago becomes two days ago after the added day,
                    // so the stack holds two days ago, yesterday and today, with today on top and
                    // read first.
                    pendingDates = buildDatesUntilToday(cal);
                } else {
                    pendingDates = buildLastSevenDates();
                }
            }

            // Starts the per-day chain; each finished day starts the next one.
            loadNextDate();

        } catch (JSONException | ParseException e) {
            callback.onSyncError("Ha ocurrido un error inexperado - GetLastDateSync");
        }
    }

    private Stack<Date> buildDatesUntilToday(Calendar calendar) {
        Stack<Date> dates = new Stack<>();

        // Pushes the start day, then each following day while it is not after the current instant.
        // Being a do-while, it pushes the start day even when that day is already in the future,
        // so the returned stack is never empty.
        do {
            dates.push(calendar.getTime());
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        } while (!calendar.after(Calendar.getInstance()));

        return dates;
    }

    /**
     * Pushes today first and six days back last, so the oldest day sits on top and the days are
     * read oldest first, the reverse of buildDatesUntilToday.
     */
    private Stack<Date> buildLastSevenDates () {
        Stack<Date> dates = new Stack<>();
        Calendar cal = Calendar.getInstance();

        for (int i = 0; i < 7; i++) {
            // Each date carries the current time of day.
            dates.push(cal.getTime());
            cal.add(Calendar.DAY_OF_MONTH, -1);
        }

        return dates;
    }

    @Override
    public void onLastSyncDateError(String message, String error) {
        // Only the error text reaches Callback; message is dropped.
        callback.onSyncError(error);
    }

    @Override
    public void loadNextDate() {
        // pop throws EmptyStackException on an empty stack; finishDayIfReady checks for emptiness
        // before calling this.
        currentDate = pendingDates.pop();
        // A fresh SyncDataFit for each day, so records already added to syncDataList are not
        // changed.
        syncData = new SyncDataFit();

        // Resetting before the reads start means a callback for this day cannot see the previous
        // day's true flags.
        moveDataLoaded.set(false);
        sleepDataLoaded.set(false);
        workoutDataLoaded.set(false);

        // finishDayIfReady waits for all three callbacks, whatever order they arrive in.
        fitDataSource.readDailyActivity(currentDate, this);
        fitDataSource.readSleep(currentDate, this);
        fitDataSource.readSessions(currentDate, this);
    }


    @Override
    public void onActivityData(DataReadResponse dataReadResponse) {
        // Only the first bucket is read; an empty bucket list throws here, and the flag then stays
        // false.
        List<DataSet> dataSets = dataReadResponse.getBuckets().get(0).getDataSets();
        for (DataSet dataSet : dataSets) {
            List<DataPoint> dataPoints = dataSet.getDataPoints();

            for (DataPoint dp : dataPoints) {
                // A later point of the same type overwrites the earlier value rather than adding
                // to it.
                if (dp.getDataType().equals(DataType.TYPE_MOVE_MINUTES)) {
                    Value value = dp.getValue(Field.FIELD_DURATION);
                    syncData.setMinutes(value.asInt());
                } else if (dp.getDataType().equals(DataType.TYPE_STEP_COUNT_DELTA)) {
                    Value value = dp.getValue(Field.FIELD_STEPS);
                    syncData.setSteps(value.asInt());
                } else if (dp.getDataType().equals(DataType.TYPE_DISTANCE_DELTA)) {
                    Value value = dp.getValue(Field.FIELD_DISTANCE);
                    // Metres to kilometres: 2500 becomes 2.5.
                    float distance = value.asFloat() / 1000;
                    syncData.setDistance(distance);
                } else if (dp.getDataType().equals(DataType.AGGREGATE_HEART_RATE_SUMMARY)) {
                    Value value = dp.getValue(Field.FIELD_AVERAGE);
                    // The average heart rate is cut to an int, so 72.8 becomes 72.
                    syncData.setLpm((int) value.asFloat());
                }
            }
        }

        // Set only after the parsing finishes; an exception in the loop leaves the flag false and
        // the day unfinished.
        moveDataLoaded.set(true);
        finishDayIfReady();
    }

    @Override
    public void onActivityError(Exception e) {
        // The activity flag stays false, so the other callbacks cannot finish the day and the sync
        // stops with this error.
        callback.onSyncError("Ha ocurrido un error inexperado - GetDataFit");
    }

    @Override
    public void onSleepData(DataReadResponse dataReadResponse) {
        int totalSleepMinutes = 0;
        // Unlike the activity data, every bucket is summed here.
        for (Bucket bucket : dataReadResponse.getBuckets()) {
            List<DataSet> dataSets = bucket.getDataSets();

            for (DataSet dataSet : dataSets) {
                List<DataPoint> dataPoints = dataSet.getDataPoints();
                for (DataPoint dp : dataPoints) {
                    if (dp.getDataType().equals(DataType.AGGREGATE_ACTIVITY_SUMMARY) &&
                            dp.getValue(Field.FIELD_ACTIVITY).asActivity().contains(FitnessActivities.SLEEP)) {
                        // FIELD_DURATION is in milliseconds: 5,400,000 becomes 5400 s and then 90
                        // min. Each point is truncated on its own, so both 90,000 ms and 119,999
                        // ms add 1 minute.
                        int mse = dp.getValue(Field.FIELD_DURATION).asInt();
                        totalSleepMinutes += (mse / 1000) / 60; // calculo total time sleep in minutes
                    }
                }
            }
        }

        // A day with no sleep points still gets 0.
        syncData.setTimeSleep(totalSleepMinutes);

        sleepDataLoaded.set(true);
        finishDayIfReady();
    }

    @Override
    public void onSleepError(Exception e) {
        callback.onSyncError("Ha ocurrido un error inexperado - GetSleepDataFit");
    }

    private void finishDayIfReady() {
        if (moveDataLoaded.get() && sleepDataLoaded.get() && workoutDataLoaded.get()) {
            // Runs when the last of the three callbacks arrives.
            syncData.setDay(DateFormatter.formatDate(currentDate, "yyyy-MM-dd"));
            syncData.setDeviceId(DeviceIdStore.getDeviceId());

            // Days whose isEmpty returns true are left out of the upload.
            if (!syncData.isEmpty()) {
                syncDataList.add(syncData);
            }

            if (!pendingDates.empty()) {
                loadNextDate();
            } else {
                uploadSyncData();
            }
        }
    }

    @Override
    public void uploadSyncData() {
        // If no day had data, nothing is uploaded and the sync is reported as finished.
        if (!syncDataList.isEmpty()) {
            // Sends every collected day in one call, with this presenter as the listener.
            uploadService.sync(DeviceIdStore.getDeviceId(), syncDataList, this);
        } else {
            callback.onSyncFinished();
        }
    }

    @Override
    public void onSuccess() {
        // The no-argument success callback, which ends the whole sync.
        callback.onSyncFinished();
    }

    @Override
    public void onError(String message, String error) {
        // As with the date fetch, only error reaches Callback.
        callback.onSyncError(error);
    }

    @Override
    public void onSessionData(SessionReadResponse sessionReadResponse) {
        float calories = 0;
        // A session without calorie points is skipped. The flag is set either way, so the day can
        // still finish.
        try {
            for (Session session : sessionReadResponse.getSessions()) {
                // Only the first point of the first calorie data set of each session counts.
                // Totals add across sessions, so 120.5 and 80 give 200.5.
                List<DataSet> dataSets = sessionReadResponse.getDataSet(session, DataType.TYPE_CALORIES_EXPENDED);
                if (dataSets.isEmpty() || dataSets.get(0).getDataPoints().isEmpty()) continue;
                calories += dataSets.get(0).getDataPoints().get(0).getValue(Field.FIELD_CALORIES).asFloat();
            }

            // If the loop throws, no calories are set for the day.
            syncData.setCalories(calories);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        workoutDataLoaded.set(true);
        finishDayIfReady();
    }

    @Override
    public void onSessionError(Exception e) {
        // As with the other read errors, the day never finishes.
        callback.onSyncError("Ha ocurrido un error inexperado - GetWorkoutDataFit");
    }
}
