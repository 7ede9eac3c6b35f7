/*
 * Drives a Bluetooth scale through the scale BLE SDK and reports to a ScaleSyncListener on the
 * activity's UI thread. startSync stores the user, initializes the SDK and calls startScan.
 * startScan fetches the SDK manager, records each discovered device and registers the connect,
 * user-info and measure callbacks. On connection the user is sent to the scale and the listener
 * gets the device name. Measurement results, fat-measure errors and scale sleep reach the listener
 * as onMeasureResult, onSyncError and onSyncStopped, and release frees the SDK when the activity
 * is destroyed.
 */
package com.Zaltalin.TgApp;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.util.Log;

import com.peldadex.scaleblesdk.ScaleBleManager;
import com.peldadex.scaleblesdk.ble.bluetooth.callback.ConnectCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.callback.ScanResultCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.IMeasureResultCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.IUserInfoChangedCallback;
import com.peldadex.scaleblesdk.model.MeasureResult;
import com.peldadex.scaleblesdk.model.OfflineMeasureResult;
import com.peldadex.scaleblesdk.model.ScaleUser;
import com.peldadex.scaleblesdk.model.Weight;
import com.peldadex.scaleblesdk.util.ULog;

public class ScaleSyncPresenterImpl implements ScaleSyncPresenter {
    private static final String LOG_TAG = "SyncActivity";

    private Activity activity;
    private ScaleBleManager scaleManager;
    private ScaleSyncListener listener;
    /**
     * The user passed to the most recent startSync; it is sent to the scale on every connect.
     */
    private ScaleUser user;
    /**
     * Last device reported by the scan callback or the connect callback. It is never cleared here,
     * so a later startSync can connect to it straight away.
     */
    private BluetoothDevice connectedDevice;

    /**
     * Set on the UI thread once a connect notification has run, and reset by onDisConnected. Later
     * onConnected calls while still connected therefore post nothing after the first post has run.
     */
    boolean uiConnectedNotified = false;

    private ConnectCallback connectCallback = new ConnectCallback() {
        @Override
        public void onConnected(final BluetoothDevice device) {
            ULog.i(LOG_TAG, "------onDeviceConnected------");
            ScaleSyncPresenterImpl.this.connectedDevice = device;
            // Sends the user stored by startSync to the scale each time it connects.
            scaleManager.sendUserInfo(user);

            // Update view on UI Thread
            if (!uiConnectedNotified) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        uiConnectedNotified = true;

                        if (listener != null) {
                            listener.onMessage(device.getName());
                        }
                    }
                });
            }
        }

        @Override
        public void onDisConnected() {
            uiConnectedNotified = false;

            ULog.i(LOG_TAG, "------onDisConnected------");
        }

        @Override
        public void onScaleWake() {
            ULog.i(LOG_TAG, "------onScaleWake------");
        }

        @Override
        public void onScaleSleep() {
            ULog.i(LOG_TAG, "------onScaleSleep------");

            // The listener hides views, so it runs on the UI thread like the connect and measure
            // notifications.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onSyncStopped();
                }
            });
        }
    };

    /**
     * Only logs; results of user-info updates never reach the listener.
     */
    private IUserInfoChangedCallback userInfoCallback = new IUserInfoChangedCallback() {

        @Override
        public void onUserInfoUpdateSuccess() {
            ULog.i(LOG_TAG, "-----onUserInfoUpdateSuccess--SDK----");
        }

        @Override
        public void onDeleteAllUsersSuccess() {
            ULog.i(LOG_TAG, "-----onDeleteAllUsersSuccess------");
        }
    };

    /**
     * Of these results, only onReceiveMeasureResult and onFatMeasureError reach the listener;
     * weight-only readings, overload and history records are just logged.
     */
    private IMeasureResultCallback measureCallback = new IMeasureResultCallback() {

        @Override
        public void onFatMeasureError(int errtype) {
            ULog.i(LOG_TAG, "-----onFatMeasureError------type = " + errtype);
            // Only the error type is logged, and the listener gets no detail; it shows a message,
            // so it runs on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) listener.onSyncError();
                }
            });
        }

        @Override
        public void onReceiveMeasureResult(final MeasureResult measureResult) {
            ULog.i(LOG_TAG, "-----onFatMeasureResult------result = " + measureResult);
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (listener != null) {
                        listener.onMeasureResult(measureResult);
                    }
                }
            });
        }

        @Override
        public void onReceiveHistoryRecord(OfflineMeasureResult result) {
            ULog.i(LOG_TAG, "-----onReceiveHistoryRecord------result = " + result);
        }

        @Override
        public void onWeightMeasureResult(Weight weight) {
            ULog.i(LOG_TAG, "-----onWeightMeasureResult------weight = " + weight);
        }

        @Override
        public void onWeightOverLoad() {
            ULog.i(LOG_TAG, "-----onWeightOverLoad------");
        }

        @Override
        public void onHistoryUploadDone() {
            ULog.i(LOG_TAG, "-----onHistoryUploadDone------");
        }
    };


    /**
     * Keeps the activity for SDK init and for runOnUiThread. The listener may be null, because
     * every notification checks it before calling.
     */
    public ScaleSyncPresenterImpl(Activity activity, ScaleSyncListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void init() {
        try {
            // A failed init is logged and swallowed, so startSync still goes on to startScan.
            ScaleBleManager.init(activity);
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

    }

    /**
     * Order matters: startScan assigns scaleManager, which the connect call below and stopSync
     * both use. connectedDevice is set only by the scan and connect callbacks that startScan
     * registers. The connect below therefore fires only when an earlier scan or connection has
     * already recorded a device.
     */
    @Override
    public void startSync(ScaleUser user) {
        this.user = user;
        init();
        startScan();

        if (connectedDevice != null)
            scaleManager.startConnect(connectedDevice);
    }

    /**
     * Unbinds only when a device has been recorded. connectedDevice is not cleared, so the next
     * startSync will call startConnect on it again.
     */
    @Override
    public void stopSync() {
        if (connectedDevice != null)
            scaleManager.unbindDevice();
    }

    /**
     * Each call swaps in a new scan callback and calls the three register methods again. The scan
     * callback overwrites connectedDevice with the most recently discovered device.
     */
    @Override
    public void startScan() {
        scaleManager = ScaleBleManager.getInstance();
        scaleManager.setScanResultCallback(new ScanResultCallback() {
            @Override
            public void onDiscovered(BluetoothDevice bluetoothDevice) {
                connectedDevice = bluetoothDevice;
            }
        });

        scaleManager.startScan();
        scaleManager.registerConnectCallback(connectCallback);
        scaleManager.registerUserInfoChangedCallback(userInfoCallback);
        scaleManager.registerMeasureResultCallback(measureCallback);
    }

    /**
     * The null check covers release being called before any startScan. SDK exceptions are logged
     * and swallowed so the activity's teardown continues.
     */
    @Override
    public void release() {
        try {
            if (scaleManager != null) {
                scaleManager.releaseOnActivityDestroy();
            }
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
    }
}
