/*
 * Runs BLE discovery on Android 5.0 and later through BluetoothLeScanner and reports recognized
 * scales upward. scanLeDevice starts or stops a scan with the one scanCallback. It uses the
 * inherited mScanning flag so that a repeated start or stop does nothing, and it first requires
 * the adapter to be present and enabled. Each named scan result is matched by device name through
 * BluetoothUtil and dropped while the inherited deviceConnectState is nonzero. A match is compared
 * with OnDeviceBindFoundListener.mac for binding and then passed to the data handler's message
 * callback as onDiscovered.
 */
package com.peldadex.scaleblesdk.ble.bluetooth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;

import com.peldadex.scaleblesdk.ble.bluetooth.device.AbstractDeviceDataHandle;
import com.peldadex.scaleblesdk.util.ULog;

import java.util.ArrayList;
import java.util.List;

/**
 * 连接Android 5.0及以上的BLE设备
 * lollipop:棒棒糖，即Android 5.0
 */
@SuppressLint("NewApi")
public class BtScanLollipopListener extends BlueToothMessageListener {

    private static final String TAG = "BtScanLollipopListener";

    /**
     * The adapter, mScanning and the data handler all live in the superclass; the scanner fields
     * below stay null until the first scanLeDevice call made while Bluetooth is on.
     */
    public BtScanLollipopListener(Context context, AbstractDeviceDataHandle deviceDataHandler) {
        super(context, deviceDataHandler);
    }
    /**
     * 在API Level 21之后，新增了BluetoothLeScanner.
     * 提供了对ScanFilter、ScanSettings参数的支持，且可以对扫描结果进行批处理。
     */
    BluetoothLeScanner mBluetoothLeScanner = null;
    /** ScanFilter指示BLE扫描器如何过滤——此处按设备名过滤；启动扫描时并未传入，不过滤。 */
    List<ScanFilter> bleScanFilters = null;
    /** 对于ScanSettings，要首先设置ScanMode， 21新增了SCAN_MODE_LOW_POWER、SCAN_MODE_BALANCED、
     * SCAN_MODE_LOW_LATENCY三种模式。以适用于不同的使用场景。
     * ScanSettings用以指定BLE扫描器的参数，可以指定扫描模式、回调类型等等。*/
    ScanSettings bleScanSettings = null;

    /**
     * Start and stop both pass the adapter check first, so with Bluetooth off even a stop request
     * returns early and only clears mScanning.
     */
    @Override
    protected void scanLeDevice(final boolean enable) {
        ULog.i(TAG, "-------scanLeDevice-------enable："+enable);
        //mBluetoothAdapter.isEnabled在调用扫描的过程中，可能会被关掉，所以要在扫描前做判断
        if(mBluetoothAdapter == null || !mBluetoothAdapter.isEnabled()) {
            ULog.i(TAG, "mBluetoothAdapter.isEnabled："+(mBluetoothAdapter != null && mBluetoothAdapter.isEnabled()));
            // Bluetooth off ends any scan, so a later start must not be skipped as already scanning.
            mScanning = false;
            return;
        }
        // The scanner, filter list and settings are built once and then reused, and only after the
        // adapter check has passed, so getBluetoothLeScanner is never called while Bluetooth is
        // off.
        if(mBluetoothLeScanner == null) {
            /**
             *  不直接使用 mBluetoothAdapter.startScan(bleScanCallback);
             *  而是通过获取BluetoothLeScanner,进而调用
             *  BluetoothLeScanner.startScan(List<ScanFilter> filters, ScanSettings settings, ScanCallback callback);
             *  可以设置的参数更多。
             */
            mBluetoothLeScanner = mBluetoothAdapter.getBluetoothLeScanner();
            bleScanFilters = new ArrayList<ScanFilter>();
            bleScanFilters.add(new ScanFilter.Builder().setDeviceName("Body Fat-B1").build());
            // Low-latency mode scans most often of the three modes, so results arrive soonest at
            // the highest power use.
            bleScanSettings = new ScanSettings.Builder().setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY).build();
        }

        if (enable) {
            ULog.d(TAG, "begin to scan bluetooth devices，mScanning：" + mScanning+",thread:"+Thread.currentThread().getName());
            // Because of this mScanning guard, a second start while already marked as scanning is
            // a no-op rather than a second registration of scanCallback.
            if (!mScanning) {
                mScanning = true;
                try {
                    // 调用BluetoothLeScanner跟调用Adapter差不多，也有批量扫描方法，下文有定义
                    mBluetoothLeScanner.startScan(null, bleScanSettings, scanCallback);
                } catch (Exception e) {
                    ULog.e(TAG, "startScan error." + e.getMessage());
                }
            }
        } else {
            ULog.d(TAG, "stop to scan bluetooth devices，mScanning：" + mScanning);
            if (mScanning) {
                mScanning = false;
                try {
                    // stopScan must receive the same callback instance that startScan registered,
                    // which is why scanCallback is a single field.
                    mBluetoothLeScanner.stopScan(scanCallback);
                } catch (Exception e) {
                    ULog.e(TAG, "stopScan error." + e.getMessage());
                }
            }
        }
    }

    /**
     * 增加用户绑定时候的监听，主要是用来通过mac地址配对用
     */
    public void setmDeviceBindFoundListener(OnDeviceBindFoundListener mDeviceBindFoundListener) {
        this.mDeviceBindFoundListener = mDeviceBindFoundListener;
    }

    /**
     * 扫描回调，在5.0上实现的代码
     */
    private ScanCallback scanCallback = new ScanCallback() {
        @Override
        public void onScanResult(int callbackType, ScanResult result) {
            super.onScanResult(callbackType, result);
            final BluetoothDevice device = result.getDevice();
            ULog.i(TAG, "扫描onScanResult. callbackType is :" + callbackType + ",name:" + device.getName() + ",address:" + device.getAddress() + ",rssi:" + result.getRssi());
            // The name is needed for the type lookup below, so devices that advertise no name are
            // skipped.
            if (device.getName() == null || device.getAddress() == null)
                return;
            String name = device.getName();
            // currDeviceType is a shared field that every named result overwrites, including
            // results that do not match; a value above -1 marks a target device.
            currDeviceType = BluetoothUtil.getDeviceTypeByDeviceName(name);
            if (currDeviceType > -1) {
                // While deviceConnectState is nonzero, even matching results are dropped and
                // nothing is reported.
                if (deviceConnectState != 0) {
                    ULog.e(TAG, "deviceConnectState is：" + deviceConnectState);
                    return;
                }
                /**
                 * 增加用户绑定时候的监听，主要是用来通过mac地址配对用
                 */
                if (mDeviceBindFoundListener != null) {
                    if (device.getAddress() != null) {
                        // This is an exact String.equals, so case matters: an address
                        // "AA:BB:CC:DD:EE:01" does not match a stored "aa:bb:cc:dd:ee:01".
                        if(device.getAddress().equals(OnDeviceBindFoundListener.mac)){
                            mDeviceBindFoundListener.onDeviceBindFound(device);
                        }
                    }
                }

                // Reached for every matching device, whether or not the bind listener fired above.
                deviceDataHandler.getMsgCallBack().onDiscovered(device);
            }
        }

        // 批量模式返回的结果
        @Override
        public void onBatchScanResults(List<ScanResult> results) {
            super.onBatchScanResults(results);
            ULog.i(TAG, "onBatchScanResults, results size:" + results.size());
            for (ScanResult sr : results) {
               ULog.i(TAG, "result info :" + sr.getDevice().getName() + ",address:" + sr.getDevice().getAddress() + ", rssi:" + sr.getRssi());
                // Unlike onScanResult, a null name goes straight to the lookup and no
                // bind-listener check is made.
                currDeviceType = BluetoothUtil.getDeviceTypeByDeviceName(sr.getDevice().getName());
                if (currDeviceType > -1) {
                    if (deviceConnectState != 0) {
                        ULog.e(TAG, "deviceConnectState is：" + deviceConnectState);
                        // This return leaves the whole batch, so while deviceConnectState is
                        // nonzero no result after the first matching one is examined.
                        return;
                    }
                    ULog.i(TAG, "found target device!");
                    deviceDataHandler.getMsgCallBack().onDiscovered(sr.getDevice());
                }
            }
        }

        @Override
        public void onScanFailed(int errorCode) {
            // A failure is only logged and mScanning is left as it was.
            super.onScanFailed(errorCode);
            //See ScanCallback.SCAN_FAILED_*，错误码的含义可以跳转进去查看
            ULog.e(TAG, "onScanFailed, code is : " + errorCode);
        }
    };

}
