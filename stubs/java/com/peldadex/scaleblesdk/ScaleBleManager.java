// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): the SDK's entry point: scans for the scale, connects to the one found, sends the user's data and passes weighings to the registered callbacks.
package com.peldadex.scaleblesdk;

import android.bluetooth.BluetoothDevice;
import android.content.Context;

import com.peldadex.scaleblesdk.ble.bluetooth.BtScanLollipopListener;
import com.peldadex.scaleblesdk.ble.bluetooth.OnDeviceBindFoundListener;
import com.peldadex.scaleblesdk.ble.bluetooth.callback.ConnectCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.callback.ScanResultCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.device.WeightDataHandle;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.IDeviceConnectCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.IMeasureResultCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.IUserInfoChangedCallback;
import com.peldadex.scaleblesdk.ble.bluetooth.impl.WeightMessage;
import com.peldadex.scaleblesdk.ble.model.UserCommand;
import com.peldadex.scaleblesdk.model.ScaleUser;

public class ScaleBleManager {
    private static ScaleBleManager instance;

    private final WeightMessage message = new WeightMessage();
    private final WeightDataHandle dataHandle = new WeightDataHandle(message);
    private final BtScanLollipopListener scanner;
    private ScanResultCallback scanResultCallback;
    private ConnectCallback connectCallback;
    private BluetoothDevice device;

    private final IDeviceConnectCallback linkCallback = new IDeviceConnectCallback() {
        @Override
        public void onDiscovered(BluetoothDevice found) {
            if (scanResultCallback != null) scanResultCallback.onDiscovered(found);
            // The first scale found is connected to.
            scanner.stopScan();
            startConnect(found);
        }

        @Override
        public void onDeviceConnected() {
            if (device != null) OnDeviceBindFoundListener.mac = device.getAddress();
            if (connectCallback != null) connectCallback.onConnected(device);
        }

        @Override
        public void onDisConnected() {
            if (connectCallback != null) connectCallback.onDisConnected();
        }

        @Override
        public void onScaleWake() {
            if (connectCallback != null) connectCallback.onScaleWake();
        }

        @Override
        public void onScaleSleep() {
            if (connectCallback != null) connectCallback.onScaleSleep();
        }

        @Override
        public void onBindSuccess() {
        }
    };

    private final WeightMessage.OnWriteDataListener writer = new WeightMessage.OnWriteDataListener() {
        @Override
        public void onWriteData(byte[] sendData) {
            scanner.write(sendData);
        }
    };

    private ScaleBleManager(Context context) {
        scanner = new BtScanLollipopListener(context, dataHandle);
        message.setDeviceConnectCallback(linkCallback);
        message.setOnWriteDataListener(writer);
    }

    public static synchronized void init(Context context) {
        if (instance == null) instance = new ScaleBleManager(context.getApplicationContext());
    }

    public static synchronized ScaleBleManager getInstance() {
        if (instance == null) throw new IllegalStateException("ScaleBleManager.init was not called");
        return instance;
    }

    public void setScanResultCallback(ScanResultCallback callback) {
        scanResultCallback = callback;
    }

    public void startScan() {
        scanner.startScan();
    }

    public void registerConnectCallback(ConnectCallback callback) {
        connectCallback = callback;
        // releaseOnActivityDestroy drops the message layer's links; a new registration restores them.
        message.setDeviceConnectCallback(linkCallback);
        message.setOnWriteDataListener(writer);
    }

    public void registerUserInfoChangedCallback(IUserInfoChangedCallback callback) {
        message.setUserInfoChangedCallback(callback);
    }

    public void registerMeasureResultCallback(IMeasureResultCallback callback) {
        message.setMeasureResultCallback(callback);
    }

    public void startConnect(BluetoothDevice target) {
        device = target;
        scanner.connect(target);
    }

    public void sendUserInfo(ScaleUser user) {
        message.setUserCommand(UserCommand.SEND_USER_INFO);
        dataHandle.sendUserInfo(user);
    }

    // Forgets the bound scale and drops the link to it.
    public void unbindDevice() {
        scanner.disconnect();
        OnDeviceBindFoundListener.mac = null;
        device = null;
        message.onClearBindUser();
    }

    public void releaseOnActivityDestroy() {
        scanner.stopScan();
        scanner.disconnect();
        message.release();
        connectCallback = null;
        scanResultCallback = null;
    }
}
