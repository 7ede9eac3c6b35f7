/*
 * Sits between the device-data layer and the app: it implements IWeightMessageCallBack, logs most
 * incoming events and forwards them to the registered callback for their group (connection,
 * commands, measurements, alarms, firmware upgrade, user list), doing nothing for a group whose
 * callback is unset. Outgoing frames go the other way: writeData logs them in hex and queues them
 * on one background thread, which waits 100 ms before handing each to OnWriteDataListener. Live
 * fat results and history records become measure results through MeasureResultAnalyzer using the
 * shared ScaleUser. onListUpdate depends on setUserCommand having recorded which user operation
 * was sent, and release detaches the callbacks.
 */
package com.peldadex.scaleblesdk.ble.bluetooth.impl;

import android.bluetooth.BluetoothDevice;

import com.peldadex.scaleblesdk.ble.bluetooth.IWeightMessageCallBack;
import com.peldadex.scaleblesdk.ble.bluetooth.device.WeightDataHandle;
import com.peldadex.scaleblesdk.ble.model.AlarmClock;
import com.peldadex.scaleblesdk.ble.model.FatResult;
import com.peldadex.scaleblesdk.ble.model.UserCommand;
import com.peldadex.scaleblesdk.model.MeasureResult;
import com.peldadex.scaleblesdk.model.OfflineMeasureResult;
import com.peldadex.scaleblesdk.model.Scale;
import com.peldadex.scaleblesdk.model.ScaleUser;
import com.peldadex.scaleblesdk.model.Weight;
import com.peldadex.scaleblesdk.util.MeasureResultAnalyzer;
import com.peldadex.scaleblesdk.util.ULog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 以设备中间层为分割线，此类表示的是中间层以上的部分；
 *      WeightDataHandle表示的是中间层以下的部分
 */
public class WeightMessage implements IWeightMessageCallBack {

    private static final String TAG = "WeightMessage";

    /**
     * Receives each outgoing frame; the field is read on the write thread when that frame's turn
     * comes, not when writeData is called.
     */
    private OnWriteDataListener mListener;

    /** The one background thread that hands the frames to mListener, in the order written. */
    private final ExecutorService mWriteExecutor = Executors.newSingleThreadExecutor();

    /** 设备连接的回调接口 */
    private IDeviceConnectCallback mConnectCallback;

    /** 设备命令的回调接口 */
    private IDeviceCommandCallback mCommandCallback;

    /** 设备测量结果的回调接口 */
    private IMeasureResultCallback mMeasureResultCallback;

    /**
     * A second, data-free notice, fired after mMeasureResultCallback has been given a live result
     * or a history record.
     */
    private OnReceiveMeasureResultListener OnMeasureResultListener;

    /** 设备的闹钟回调接口 */
    private IDeviceAlarmCallback mAlarmCallback;

    private IFirmwareUpgradeCallback mFirmwareUpgradeCallback;

    /** 用户列表操作回调接口 */
    private IUserInfoChangedCallback mUserInfoChangedCallback;

    /**
     * The user operation last sent to the scale. onListUpdate switches on it to decide which
     * success to report, so it must be non-null whenever mUserInfoChangedCallback is set there,
     * because switching on a null enum throws NullPointerException.
     */
    private UserCommand mUserCommand;

    /**
     * 当前用户个数删除完毕后的回调
     */
    public interface OnDeleteAllUserListener {
        /**
         * Fired from onListUpdate only when mUserCommand is DELETE_ALL_USER and
         * mUserInfoChangedCallback is set, right after onDeleteAllUsersSuccess.
         */
        void onDeleteAllUser();
    }

    private OnDeleteAllUserListener mDeleteAllUserListener;

    public void setOnReceiveMeasureResultListener(OnReceiveMeasureResultListener listener) {
        this.OnMeasureResultListener = listener;
    }

    /**
     * 接收测量结果回调
     */
    public interface OnReceiveMeasureResultListener {
        /**
         * Called after mMeasureResultCallback has received the live result; no data is passed.
         */
        void onReceiveMeasureResult();

        /**
         * Called after mMeasureResultCallback has received a history record; no data is passed.
         */
        void onReceiveHistoryResult();
    }

    public void setOnDeleteAllUserListener(OnDeleteAllUserListener listener) {
        this.mDeleteAllUserListener = listener;
    }

    /**
     * Call this before sending the user command so that the later onListUpdate reports the right
     * operation; the value stays until it is replaced, and release does not clear it.
     */
    public void setUserCommand(UserCommand useCommand) {
        this.mUserCommand = useCommand;
    }

    public void setUserInfoChangedCallback(IUserInfoChangedCallback callback) {
        this.mUserInfoChangedCallback = callback;
    }

    public void setDeviceAlarmCallback(IDeviceAlarmCallback callback) {
        this.mAlarmCallback = callback;
    }

    public void setDeviceConnectCallback(IDeviceConnectCallback callback) {
        this.mConnectCallback = callback;
    }

    public void setFirmwareUpgradeCallback(IFirmwareUpgradeCallback callback) {
        this.mFirmwareUpgradeCallback = callback;
    }

    /**
     * 设置测量结果回调接口
     * @param callback IMeasureResultCallback
     */
    public void setMeasureResultCallback(IMeasureResultCallback callback) {
        this.mMeasureResultCallback = callback;
    }

    public void setDeviceCommandCallback(IDeviceCommandCallback callback) {
        this.mCommandCallback = callback;
    }

    /**
     * onWriteData is called on a background thread, not on the caller's thread, about 100 ms after
     * writeData or after the frame written before it, in the order written.
     */
    public interface OnWriteDataListener {
        void onWriteData(byte[] sendData);
    }

    /**
     * May change at any time; a queued frame goes to whichever listener is set when its 100 ms
     * wait ends.
     */
    public void setOnWriteDataListener(OnWriteDataListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onDisConnected() {
        ULog.i(TAG, "device disconnected.");
        if (mConnectCallback != null) {
            mConnectCallback.onDisConnected();
        }
    }

    /**
     * Logs each byte as unpadded lowercase hex: bytes 0x05 and -1 give "5 ff ", because bt & 0xff
     * turns the signed byte -1 into 255. The array itself is queued, not copied, so the caller
     * must not change it before it has been delivered.
     */
    @Override
    public void writeData(final byte []sendData) {
        StringBuilder sb = new StringBuilder();
        for (byte bt : sendData) {
            sb.append(Integer.toHexString(bt & 0xff) + " ");
        }
        ULog.d(TAG, "write data to device : " + sb);

        // Each write runs on the one write thread, so writeData returns at once and back-to-back
        // writes reach the listener in the order written.
        mWriteExecutor.execute(new Runnable() {
            public void run() {
                // 写入前延迟100ms
                try {
                    // The sleep runs inside each task on the one thread, so the delays add up:
                    // three frames written together reach the listener at roughly 100, 200 and 300
                    // ms.
                    Thread.sleep(100);
                } catch (InterruptedException e) {
                    // An interrupt only prints the stack trace; the frame is still delivered.
                    e.printStackTrace();
                }

                // Checked when the task runs, so frames still queued when release clears mListener
                // are dropped.
                if (mListener != null) {
                    mListener.onWriteData(sendData);
                }
            }
        });

    }

    /**
     * As in the other forwarding methods here, nothing is forwarded when the callback is unset;
     * device must not be null because its name is logged first.
     */
    @Override
    public void onDiscovered(BluetoothDevice device) {
        ULog.i(TAG, "found device, deviceName:" + device.getName() + ", mac is :" + device.getAddress());
        if (mConnectCallback != null) {
            mConnectCallback.onDiscovered(device);
        }
    }

    @Override
    public void onDeviceConnected() {
        ULog.i(TAG, "receive device connected.");
        if (mConnectCallback != null) {
            mConnectCallback.onDeviceConnected();
        }
    }

    @Override
    public void onScaleWake() {
        ULog.i(TAG, "receive device.");
        if (mConnectCallback != null) {
            mConnectCallback.onScaleWake();
        }
    }

    @Override
    public void onScaleSleep() {
        ULog.i(TAG, "receive device sleep.");
        if (mConnectCallback != null) {
            mConnectCallback.onScaleSleep();
        }
    }

    /**
     * clock.toString runs before any null check, so clock must not be null.
     */
    @Override
    public void onGotAlarm(AlarmClock clock) {
        ULog.i(TAG, "获取到闹钟信息，：" + clock.toString());
        if(mAlarmCallback != null) {
            ULog.i(TAG, "-------回传闹钟------");
            mAlarmCallback.onGotAlarm(clock);
        } else {
           ULog.i(TAG, "-------btMessageCallBack------" + mAlarmCallback);
        }
    }

    @Override
    public void onGotScaleVersion(int bleVersion, int scaleFirmware, int coefficientFirmware, int algorithmFirmware) {
        ULog.i(TAG, "获取到秤版本信息：ble版本：" + bleVersion + ",秤固件版本：" + scaleFirmware +",系数固件："
                +coefficientFirmware + ",算法固件：" +algorithmFirmware);
        if (mFirmwareUpgradeCallback != null) {
            mFirmwareUpgradeCallback.onGotScaleVersion(bleVersion, scaleFirmware, coefficientFirmware, algorithmFirmware);
        }
    }

    @Override
    public void onGotScaleClock(int year, int month, int day, int hour, int minute, int second, int weekDay) {
        ULog.i(TAG, "获取到时钟信息：" + year + "-" + month + "-" + day + " :"
                + hour + ":" + minute + ":" + second+" 周几--=" + weekDay);
        if (mCommandCallback != null) {
            mCommandCallback.onGotScaleClock(year, month, day, hour, minute, second, weekDay);
        }
    }

    /**
     * Writes this reading's weight and impedance into the shared ScaleUser before analysis, so any
     * later reader of ScaleUser also sees these values.
     */
    @Override
    public void onFatMeasureResult(FatResult fatResult) {
        ULog.i(TAG,"接收到脂肪测量结果："+fatResult.toString());
        ScaleUser user = ScaleUser.getUser();
        user.setWeight(fatResult.getWeight());

        ULog.i(TAG,"接收到脂肪测量秤返回回来的阻抗值："+fatResult.getResistance());
        // A negative resistance is replaced by 255, so -1 becomes 255, while 480 passes through
        // unchanged.
        int impedance = fatResult.getResistance() < 0 ? 255 : fatResult.getResistance();

        ULog.i(TAG,"实际传入进去的阻抗值1："+fatResult.getResistance());

        user.setImpedance(impedance);
        ULog.i(TAG,"实际传入进去的阻抗值2："+fatResult.getResistance());

        MeasureResult mMeasureResult = MeasureResultAnalyzer.getInstance().getMeasureResult(fatResult,ScaleUser.getUser());

        ULog.i(TAG,"实际传入进去的用户--user---"+user);

        if (mMeasureResultCallback != null) {
            mMeasureResultCallback.onReceiveMeasureResult(mMeasureResult);
        }

        // The listener is told only after the callback has received the result.
        if (OnMeasureResultListener != null) {
            OnMeasureResultListener.onReceiveMeasureResult();
        }
    }

    @Override
    public void onWeightMeasureResult(Weight weight) {
        ULog.i(TAG, "接收到体重测量数据：" + weight.toString());
        if (mMeasureResultCallback != null) {
            mMeasureResultCallback.onWeightMeasureResult(weight);
        }
    }

    @Override
    public void onWeightOverLoad() {
        ULog.i(TAG, "重量过载");
        if (mMeasureResultCallback != null) {
            mMeasureResultCallback.onWeightOverLoad();
        }
    }

    /**
     * Unlike onFatMeasureResult, this does not write the record's weight or resistance into
     * ScaleUser; the analyzer gets the user as it currently stands.
     */
    @Override
    public void onReceiveHistoryRecord(FatResult fatResult) {
        ULog.i(TAG, "获取到历史数据：" + fatResult.toString());
        OfflineMeasureResult mMeasureResult = MeasureResultAnalyzer.getInstance().getOfflineMeasureResult(fatResult, ScaleUser.getUser());

        if (mMeasureResultCallback != null) {
            mMeasureResultCallback.onReceiveHistoryRecord(mMeasureResult);
        }

        if (OnMeasureResultListener != null) {
            OnMeasureResultListener.onReceiveHistoryResult();
        }

    }

    /**
     * step and success are passed on unchanged; only step is logged.
     */
    @Override
    public void onUpgradeResponse(int step,boolean success) {
        ULog.i(TAG, "版本包更新返回：" + step);
        if (mFirmwareUpgradeCallback != null) {
            mFirmwareUpgradeCallback.onUpgradeResponse(step,success);
        }
    }

    /**
     * 更新结果
     */
    @Override
    public void onUpgradeResult(int status, int upgradeContentState) {
        ULog.i(TAG, "更新结果：" + status);
        if (mFirmwareUpgradeCallback != null) {
            mFirmwareUpgradeCallback.onUpgradeResult(status, upgradeContentState);
        }
    }

    /**
     * Low power is reported through the firmware-upgrade callback, not through the connect
     * callback.
     */
    @Override
    public void onLowPower() {
        ULog.i(TAG, "设备低电");
        if (mFirmwareUpgradeCallback != null) {
            mFirmwareUpgradeCallback.onLowPower();
        }
    }



    @Override
    public void onFatMeasureError(int error) {
        ULog.i(TAG, "脂肪测量出错");
        if (mMeasureResultCallback != null) {
            mMeasureResultCallback.onFatMeasureError(error);
        }
    }

    /**
     * The acknowledgment of an alarm set goes to the same alarm callback that receives onGotAlarm.
     */
    @Override
    public void onSetClockAck() {
        ULog.i(TAG, "设置闹钟响应消息");
        if (mAlarmCallback != null) {
            mAlarmCallback.onSetClockAck();
        }
    }

    @Override
    public void onAuthSuccess() {
        ULog.i(TAG, "onAuthSuccess");
        if (mCommandCallback != null) {
            mCommandCallback.onAuthSuccess();
        }
    }

    @Override
    public void onAuthFailed() {
        ULog.i(TAG, "onAuthFailed");
        if (mCommandCallback != null) {
            mCommandCallback.onAuthFailed();
        }
    }

    @Override
    public void onOtaUpgradeReady(boolean isReady) {
        ULog.i(TAG, "ota 升级已准备OK");
        if (mFirmwareUpgradeCallback != null) {
            mFirmwareUpgradeCallback.onOtaUpgradeReady(isReady);
        }
    }


    @Override
    public void onHistoryUploadDone() {
        ULog.i(TAG, "接收到历史完毕信号");
        if (mMeasureResultCallback != null) {
            mMeasureResultCallback.onHistoryUploadDone();
        }
    }

    /**
     * Reports which user-list operation the scale acknowledged, judged by mUserCommand:
     * SEND_USER_INFO gives onUserInfoUpdateSuccess, DELETE_ALL_USER gives onDeleteAllUsersSuccess
     * plus the delete-all listener, and any other command reports nothing. When
     * mUserInfoChangedCallback is unset nothing is reported, not even to mDeleteAllUserListener.
     */
    @Override
    public void onListUpdate() {
        ULog.i(TAG, "---------onListUpdate--------mUserCommand = " +mUserCommand);
        if (mUserInfoChangedCallback != null) {
            switch (mUserCommand) {
                case SEND_USER_INFO:
                    mUserInfoChangedCallback.onUserInfoUpdateSuccess();
                    break;
                case DELETE_ALL_USER:
                    mUserInfoChangedCallback.onDeleteAllUsersSuccess();
                    if (mDeleteAllUserListener != null) {
                        mDeleteAllUserListener.onDeleteAllUser();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onBindSuccess() {
        ULog.i(TAG, "onBindSuccess");
        if (mConnectCallback != null) {
            mConnectCallback.onBindSuccess();
        }
    }

    /**
     * The command callback also receives the clock, auth, unit, empty-last-record and Bluetooth on
     * and off events; each is skipped when the callback is unset.
     */
    @Override
    public void onReceiveSha256PkgOne() {
        ULog.i(TAG, "onReceiveSha256PkgOne");
        if (mCommandCallback != null){
            mCommandCallback.onReceiveSha256PkgOne();
        }
    }

    @Override
    public void onReceiveSha256PkgTwo() {
        ULog.i(TAG, "onReceiveSha256PkgTwo");
        if (mCommandCallback != null){
            mCommandCallback.onReceiveSha256PkgTwo();
        }
    }

    @Override
    public void onClearBindUser(){
    }

    /**
     * weightUnit is the enum from WeightDataHandle and is passed through unchanged.
     */
    @Override
    public void onUnitSet(WeightDataHandle.WeightUnit weightUnit){
        if (mCommandCallback != null) {
            mCommandCallback.onUnitSet(weightUnit);
        }
    }

    @Override
    public void onGotLastRecordEmpty(){
        if (mCommandCallback != null) {
            mCommandCallback.onGotLastRecordEmpty();
        }
    }

    @Override
    public void onSDKAuthResult(byte []result){
    }

    @Override
    public void onBluetoothClosed(){
        if (mCommandCallback != null) {
            mCommandCallback.onBluetoothClosed();
        }
    }

    @Override
    public void onBluetoothOpened(){
        if (mCommandCallback != null) {
            mCommandCallback.onBluetoothOpened();
        }
    }

    /**
     * The BLE version goes to the Scale singleton rather than to a callback, so it is stored even
     * when no callback is registered.
     */
    @Override
    public void onBleVersionGot(int version) {
        Scale.getInstance().setBleVersion(version);
    }

    /**
     * Clears the callbacks and the write listener so that they are no longer called. mUserCommand,
     * mDeleteAllUserListener and the write thread are left as they are, so queued writes still run
     * but drop their frames.
     */
    public void release() {
        mAlarmCallback = null;
        mConnectCallback = null;
        mFirmwareUpgradeCallback = null;
        mMeasureResultCallback = null;
        mCommandCallback = null;
        mUserInfoChangedCallback = null;
        mListener = null;
        OnMeasureResultListener = null;
    }

}
