/*
 * Drives the daily fitness summary screen. loadDay clears the figures, resets three load flags and
 * fires the activity, sleep and session reads. Each read's data or error callback updates the view
 * and sets its flag, and finishIfLoaded ends the progress once all three flags are set. For today
 * a sync coordinator also fetches the last server sync time, and onPause registers a new device id
 * when the stored one does not belong to the logged-in member. onDestroy clears the view
 * reference, after which the guarded callbacks skip view work.
 */
package com.Zaltalin.TgApp;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Chat_V3.common.DateFormatter;
import com.google.android.gms.fitness.data.Bucket;
import com.google.android.gms.fitness.data.DataPoint;
import com.google.android.gms.fitness.data.DataSet;
import com.google.android.gms.fitness.data.DataType;
import com.google.android.gms.fitness.data.Field;
import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.data.Value;
import com.google.android.gms.fitness.result.DataReadResponse;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.proyecto.mygofit.R;

import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

public class FitSummaryPresenterImpl implements FitSummaryPresenter {
    private MyActivityContract view;
    private FitClient fitClient;
    private SyncCoordinator syncCoordinator;

    /**
     * Each flag is set by both the data and the error callback of its read, so a failed read still
     * counts as answered.
     */
    private AtomicBoolean activityLoaded = new AtomicBoolean(false);
    private AtomicBoolean sleepLoaded = new AtomicBoolean(false);
    private AtomicBoolean sessionLoaded = new AtomicBoolean(false);

    public FitSummaryPresenterImpl(MyActivityContract view, Context context) {
        this.view = view;
        fitClient = new GoogleFitClient(context);
        syncCoordinator = new SyncDataFitCoordinator();
    }

    @Override
    public void onViewsBound(Bundle savedInstanceState) {
        if (view == null || fitClient == null) return;

        view.restoreState(savedInstanceState);
        view.showDistanceUnits(fitClient.getDistanceUnit());

        fitClient.registerFinishListener(this);
    }

    @Override
    public void onResume() {
        if (view == null || fitClient == null) return;

        view.disableSwipeRefresh();
        view.showSyncFrame();

        // The account may be null when nobody has signed in; the view decides what to do with it.
        view.onGoogleAccountReady(fitClient.getAccount());
    }

    @Override
    public void onDestroy() {
        // Clearing the view first makes finishIfLoaded and the null-checked callbacks skip view
        // work. Stopping the coordinator cancels pending registry and last-sync requests.
        view = null;

        if (fitClient != null) {
            fitClient.disconnect();
            fitClient = null;
        }

        if (syncCoordinator != null) {
            syncCoordinator.stop();
            syncCoordinator = null;
        }
    }

    @Override
    public void onRefresh() {
        if (view == null || fitClient == null) return;

        view.disableSwipeRefresh();
        view.showProgress();
        view.showSyncFrame();

        view.onGoogleAccountReady(fitClient.getAccount());
    }

    @Override
    public void loadDay(Date date) {
        if (view == null || fitClient == null || syncCoordinator == null) return;

        view.showProgress();
        view.clearFigures();

        // The flags are cleared before the reads are fired, so the progress stays up until each
        // new read has answered.
        activityLoaded.set(false);
        sleepLoaded.set(false);
        sessionLoaded.set(false);

        // The fetch needs a stored device id and a date that ListSettings.isToday accepts. A past
        // day or a missing id goes straight to view.onResume instead.
        if (!TextUtils.isEmpty(DeviceIdStore.getDeviceId())
                && ListSettings.isToday(date)) {
            syncCoordinator.fetchLastSync(DeviceIdStore.getDeviceId(), this);
        } else {
            view.onResume();
        }

        fitClient.readDailyActivity(date, this);
        fitClient.readSleep(date, this);
        fitClient.readSessions(date, this);
    }

    @Override
    public void onPause() {
        if (view == null || fitClient == null) return;

        view.hideSyncFrame();

        view.enableSwipeRefresh();
        view.showProgress();

        view.clearFigures();
        // Runs before loadCurrentDay, so any needed registration has already started when the day
        // reloads.
        checkLastSync();
        view.loadCurrentDay();
    }

    // Registers a new device id when none is stored or it belongs to another member
    private void checkLastSync() {
        if (syncCoordinator == null) return;

        String user = ClassApplication.getAppContext().getSharedPreferences("PreferenciaLogin",
                Context.MODE_PRIVATE).getString("idSocio", "");
        // The coordinator builds ids as member id, underscore, then a UUID, so the prefix test
        // ties the stored id to this member. For example, member 42 with a stored id starting 17_
        // clears it and registers again. With an empty member id, only a missing id triggers
        // start, which then registers nothing.
        if (TextUtils.isEmpty(DeviceIdStore.getDeviceId())
                || !DeviceIdStore.getDeviceId().startsWith(user)) {
            DeviceIdStore.clearDeviceId();
            syncCoordinator.start();
        }
    }

    @Override
    public void resetView() {
        if (view != null) {
            view.showReconnectPrompt();
            view.revokeFitAccess();
        }
    }

    /**
     * Dialog confirmation revokes Fit access without the reconnect prompt that resetView adds.
     */
    @Override
    public void onAccept() {
        if (view != null) {
            view.revokeFitAccess();
        }
    }

    @Override
    public void onSuccess(JSONObject data) {
        try {
            // A JSON null comes back from getString as the text null, which the replace empties,
            // so no hour is shown.
            String dateLastSync = data.getString("lastSyncDate").replace("null", "");
            if (!TextUtils.isEmpty(dateLastSync)) {
                String hourLastSync = DateFormatter.reformat(dateLastSync, "yyyy-MM-dd'T'HH:mm:ssX", "HH:mm");
                view.showLastSyncHour(ClassApplication.getAppContext().getString(R.string.txt_last_sync_today_hour, hourLastSync));
            }

        } catch (Exception e) {
            // A missing key or an unparsable date is only logged, and the view keeps its previous
            // hour text.
            Log.e("tg-android", "Generic exception", e);
        }
    }

    @Override
    public void onLastSyncDateError(String error, String errorResponse) {
        if (view != null) {
            view.onResume();
        }
    }

    @Override
    public void onActivityData(DataReadResponse data) {
        try {
            // readDailyActivity asks for one-day buckets over one day, so the first bucket holds
            // the whole day. An empty bucket list throws and is logged below.
            Bucket bucket = data.getBuckets().get(0);
            List<DataSet> dataSets = bucket.getDataSets();
            for (DataSet dataSet : dataSets) {
                List<DataPoint> dataPoints = dataSet.getDataPoints();
                for (DataPoint dp : dataPoints) {
                    if (dp.getDataType().equals(DataType.TYPE_MOVE_MINUTES)) {
                        Value val = dp.getValue(Field.FIELD_DURATION);
                        view.showSleepMinutes(val.asInt());
                    } else if (dp.getDataType().equals(DataType.TYPE_STEP_COUNT_DELTA)) {
                        Value val = dp.getValue(Field.FIELD_STEPS);
                        view.showActiveMinutes(val.asInt());
                    } else if (dp.getDataType().equals(DataType.TYPE_DISTANCE_DELTA)) {
                        Value val = dp.getValue(Field.FIELD_DISTANCE);
                        // Fit distance is in metres, so for example 2500 m becomes 2.5 km before
                        // any mile conversion.
                        float dist = val.asFloat() / 1000f;

                        String distanceUnit = fitClient.getDistanceUnit();
                        // Only the exact text mi selects miles; the default Km and anything else
                        // stays in kilometres.
                        if (distanceUnit.equals("mi")) {    //  miles
                            view.showWeight(NumberFormatter.kmToMiles(dist));
                        } else {
                            view.showWeight(dist);
                        }
                    } else if (dp.getDataType().equals(DataType.AGGREGATE_HEART_RATE_SUMMARY)) {
                        Value val = dp.getValue(Field.FIELD_AVERAGE);
                        float averageBpm = val.asFloat();
                        view.showHeartRate(averageBpm);
                    }
                }
            }
        } catch (Exception e) {
            // The flag is still set after a failure, so a bad response cannot keep the progress
            // up.
            Log.e("tg-android", "Generic exception", e);
        }

        activityLoaded.set(true);
        finishIfLoaded();
    }

    /**
     * Called by every data and error callback. The call that finds all three flags set stops
     * refreshing and hides the progress, and nothing happens once onDestroy has cleared the view.
     */
    private void finishIfLoaded() {
        if (activityLoaded.get()
                && sleepLoaded.get()
                && sessionLoaded.get()
                && view != null) {
            view.stopRefreshing();
            view.hideProgress();
        }
    }

    @Override
    public void onActivityError(Exception e) {
        if (view != null) {
            view.showToast(ClassApplication.getAppContext().getString(R.string.txt_msg_google_fit_error));
        }

        activityLoaded.set(true);
        finishIfLoaded();
    }

    @Override
    public void onSleepData(DataReadResponse data) {
        try {
            // Sleep can be split over several buckets, data sets and points, so the durations are
            // summed across all of them.
            int sleepMin = 0;
            List<Bucket> buckets = data.getBuckets();
            for (Bucket bucket : buckets) {
                List<DataSet> dataSets = bucket.getDataSets();
                for (DataSet dataSet : dataSets) {
                    List<DataPoint> dataPoints = dataSet.getDataPoints();
                    for (DataPoint dp : dataPoints) {
                        if (!dp.getDataType().equals(DataType.AGGREGATE_ACTIVITY_SUMMARY)) continue;

                        String activity = dp.getValue(Field.FIELD_ACTIVITY).asActivity();
                        // Any activity name containing sleep counts, so light, deep and other
                        // sleep stages add up together.
                        if (!activity.contains("sleep")) continue;

                        Value val = dp.getValue(Field.FIELD_DURATION);
                        // Duration is in milliseconds, and each point is truncated to whole
                        // minutes before it is added. For example, 27,000,000 ms gives 27,000 s,
                        // then 450 min.
                        sleepMin += (val.asInt() / 1000) / 60;  //  parse to minutes
                    }
                }
            }

            if (sleepMin != 0) {
                // The text is whole hours, a colon, then padded minutes: 450 becomes 7:30 and 425
                // becomes 7:05.
                String result = String.format("%s:%s", sleepMin / 60, padMinutes(sleepMin));
                view.showSleepTime(result);
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        sleepLoaded.set(true);
        finishIfLoaded();
    }

    private String padMinutes(int sleepMin) {
        // Takes the remainder after whole hours and left-pads it to two digits; for example, 425
        // gives 5, returned as 05.
        String mins = String.valueOf((sleepMin % 60));
        mins = (mins.length() == 1) ? "0" + mins : mins;
        return mins;
    }

    @Override
    public void onSleepError(Exception e) {
        if (view != null) {
            view.showToast(ClassApplication.getAppContext().getString(R.string.txt_msg_google_fit_sleep_error));
        }

        sleepLoaded.set(true);
        finishIfLoaded();
    }

    @Override
    public void onFinish() {
        if (view != null) view.hideLastSyncHour();
    }

    /**
     * Sums the first calorie point of each session; a session without calorie data is skipped.
     */
    @Override
    public void onSessionData(SessionReadResponse data) {
        float calories = 0;
        try {
            List<Session> sessions = data.getSessions();
            for (Session session : sessions) {
                List<DataSet> dataSet = data.getDataSet(session, DataType.TYPE_CALORIES_EXPENDED);
                // Checking both lists first keeps get(0) from throwing on a session without
                // calorie points.
                if (dataSet.isEmpty() || dataSet.get(0).getDataPoints().isEmpty()) continue;
                DataSet set = dataSet.get(0);
                DataPoint dataPoint = set.getDataPoints().get(0);
                Value val = dataPoint.getValue(Field.FIELD_CALORIES);

                calories += val.asFloat();
            }

            view.showCalories(calories);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        sessionLoaded.set(true);
        finishIfLoaded();
    }

    @Override
    public void onSessionError(Exception e) {
        if (view != null) {
            view.showToast(ClassApplication.getAppContext().getString(R.string.txt_msg_google_fit_error));
        }

        sessionLoaded.set(true);
        finishIfLoaded();
    }

    @Override
    public void onCancel() {
    }
}
