// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): the Bluetooth side of the SDK: scanning (the platform scan in the subclass, plus the VirtualScale), connecting and writing to the scale.
package com.peldadex.scaleblesdk.ble.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.peldadex.scaleblesdk.ble.bluetooth.device.AbstractDeviceDataHandle;
import com.peldadex.scaleblesdk.ble.bluetooth.device.VirtualScale;
import com.peldadex.scaleblesdk.ble.bluetooth.device.WeightDataHandle;
import com.peldadex.scaleblesdk.util.ULog;

public abstract class BlueToothMessageListener {
    private static final String TAG = "BlueToothMessageListener";
    public static final int STATE_IDLE = 0;
    public static final int STATE_CONNECTING = 1;
    public static final int STATE_CONNECTED = 2;

    protected final Context mContext;
    protected BluetoothAdapter mBluetoothAdapter;
    protected boolean mScanning;
    protected OnDeviceBindFoundListener mDeviceBindFoundListener;
    protected int currDeviceType = -1;
    protected int deviceConnectState = STATE_IDLE;
    protected final AbstractDeviceDataHandle deviceDataHandler;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BlueToothMessageListener(Context context, AbstractDeviceDataHandle deviceDataHandler) {
        mContext = context;
        this.deviceDataHandler = deviceDataHandler;
        BluetoothManager manager = (BluetoothManager) context.getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = manager != null ? manager.getAdapter() : null;
    }

    protected abstract void scanLeDevice(boolean enable);

    public void startScan() {
        if (mBluetoothAdapter != null) {
            try {
                scanLeDevice(true);
            } catch (RuntimeException e) {
                ULog.e(TAG, "platform scan failed: " + e.getMessage());
            }
        }
        VirtualScale.get().scanStarted(this);
    }

    public void stopScan() {
        if (mBluetoothAdapter != null) {
            try {
                scanLeDevice(false);
            } catch (RuntimeException e) {
                ULog.e(TAG, "platform scan stop failed: " + e.getMessage());
            }
        }
        VirtualScale.get().scanStopped(this);
    }

    // A scale advertises itself; handled on the main thread like platform scan results.
    public void onAdvertisement(final String name, final String address) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mBluetoothAdapter == null || !BluetoothAdapter.checkBluetoothAddress(address)) return;
                currDeviceType = BluetoothUtil.getDeviceTypeByDeviceName(name);
                if (currDeviceType < 0 || deviceConnectState != STATE_IDLE) return;
                BluetoothDevice device = mBluetoothAdapter.getRemoteDevice(address);
                if (mDeviceBindFoundListener != null && address.equals(OnDeviceBindFoundListener.mac)) {
                    mDeviceBindFoundListener.onDeviceBindFound(device);
                }
                deviceDataHandler.getMsgCallBack().onDiscovered(device);
            }
        });
    }

    public void connect(BluetoothDevice device) {
        if (deviceConnectState != STATE_IDLE) return;
        deviceConnectState = STATE_CONNECTING;
        boolean linked = VirtualScale.ADDRESS.equals(device.getAddress())
                && deviceDataHandler instanceof WeightDataHandle
                && VirtualScale.get().connect((WeightDataHandle) deviceDataHandler);
        if (!linked) ULog.e(TAG, "no link to " + device.getAddress());
        deviceConnectState = linked ? STATE_CONNECTED : STATE_IDLE;
    }

    public void disconnect() {
        if (deviceConnectState != STATE_CONNECTED) return;
        deviceConnectState = STATE_IDLE;
        VirtualScale.get().disconnect((WeightDataHandle) deviceDataHandler);
    }

    public void write(byte[] frame) {
        if (deviceConnectState == STATE_CONNECTED) VirtualScale.get().receive(frame);
    }
}
