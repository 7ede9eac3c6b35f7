/*
 * Runs one fit-data sync on the IntentService worker thread when started through start().
 * onHandleIntent reads the device id, builds a FitSyncPresenter with this service as its callback,
 * and calls startSync. onSyncFinished broadcasts a finish action and stops the service.
 * onSyncError only logs and stops.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Services;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.Zaltalin.TgApp.FitSyncContract;
import com.Zaltalin.TgApp.FitSyncPresenter;
import com.Zaltalin.TgApp.DeviceIdStore;

public class SyncDataFitService extends IntentService implements FitSyncContract.Callback {

    private static final String TAG = "SyncDataFitService";
    private static final String WORKER_NAME = "SyncDataFitService";

    private static final String SYNC_ACTION = "sync_data_fit_action";

    private FitSyncContract syncManager;

    public SyncDataFitService() {
        super(WORKER_NAME);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, SyncDataFitService.class);

        intent.setAction(SYNC_ACTION);

        context.startService(intent);
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        // A null intent, or any intent without the action that start() sets, is ignored.
        if (intent == null || !SYNC_ACTION.equals(intent.getAction())) {
            return;
        }

        String uId = DeviceIdStore.getDeviceId();

        // Without a device id there is nothing to sync for, so no presenter is created.
        if (TextUtils.isEmpty(uId)) {
            return;
        }

        syncManager = new FitSyncPresenter(uId, getBaseContext(), this);
        syncManager.startSync();
    }

    @Override
    public void onSyncFinished() {
        Log.d(TAG, "Sync data fit completed");

        // Receivers registered for this action string learn that the sync finished. No broadcast
        // is sent on the error path.
        sendBroadcast(new Intent("com.Zaltalin.TgApp.FinishSyncDataFitAction"));

        stopSelf();
    }

    @Override
    public void onSyncError(String message) {
        Log.d(TAG, "Error: " + message);

        stopSelf();
    }
}
