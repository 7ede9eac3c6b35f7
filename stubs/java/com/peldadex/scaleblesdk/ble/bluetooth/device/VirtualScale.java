// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): the body scale itself, as a device a run or a test puts a weighing on (stepOn); a scan finds it while it is awake and unconnected.
package com.peldadex.scaleblesdk.ble.bluetooth.device;

import com.peldadex.scaleblesdk.ble.bluetooth.BlueToothMessageListener;
import com.peldadex.scaleblesdk.ble.bluetooth.BluetoothUtil;
import com.peldadex.scaleblesdk.ble.model.FatResult;
import com.peldadex.scaleblesdk.util.ULog;

public final class VirtualScale {
    public static final String ADDRESS = "C8:B2:1E:5C:A1:01";
    public static final String NAME = BluetoothUtil.FAT_SCALE_NAME;
    private static final String TAG = "VirtualScale";
    private static final VirtualScale INSTANCE = new VirtualScale();

    private FatResult pending;
    private boolean userKnown;
    private WeightDataHandle link;
    private BlueToothMessageListener scanner;

    private VirtualScale() {
    }

    public static VirtualScale get() {
        return INSTANCE;
    }

    // A person of weightKg steps on; resistanceOhm is the impedance the foot pads measure (negative: no contact).
    public void stepOn(float weightKg, int resistanceOhm) {
        BlueToothMessageListener advertiseTo;
        WeightDataHandle connected;
        synchronized (this) {
            pending = new FatResult(weightKg, resistanceOhm, System.currentTimeMillis());
            connected = link;
            advertiseTo = connected == null ? scanner : null;
        }
        if (connected != null) {
            connected.onWake();
            deliverIfReady();
        } else if (advertiseTo != null) {
            advertiseTo.onAdvertisement(NAME, ADDRESS);
        }
    }

    // Back to a sleeping scale with nothing on it and no link.
    public synchronized void reset() {
        pending = null;
        userKnown = false;
        link = null;
        scanner = null;
    }

    public void scanStarted(BlueToothMessageListener listener) {
        boolean awake;
        synchronized (this) {
            scanner = listener;
            awake = pending != null && link == null;
        }
        if (awake) listener.onAdvertisement(NAME, ADDRESS);
    }

    public synchronized void scanStopped(BlueToothMessageListener listener) {
        if (scanner == listener) scanner = null;
    }

    // A sleeping scale (nothing on it) does not accept a connection.
    public boolean connect(WeightDataHandle handle) {
        synchronized (this) {
            if (pending == null || link != null) return false;
            link = handle;
            userKnown = false;
        }
        handle.onLinkUp();
        return true;
    }

    public void disconnect(WeightDataHandle handle) {
        synchronized (this) {
            if (link != handle) return;
            link = null;
        }
        handle.onLinkDown();
    }

    // A frame the phone wrote to the scale.
    public void receive(byte[] frame) {
        WeightDataHandle connected;
        synchronized (this) {
            connected = link;
        }
        if (connected == null) return;
        if (frame.length < 3 || (frame[0] & 0xff) != WeightDataHandle.HEADER
                || frame[frame.length - 1] != WeightDataHandle.checksum(frame, frame.length - 1)) {
            ULog.e(TAG, "bad frame");
            return;
        }
        if ((frame[1] & 0xff) == WeightDataHandle.CMD_USER_INFO && frame.length == 9) {
            synchronized (this) {
                userKnown = true;
            }
            connected.onUserListUpdated();
            deliverIfReady();
        }
    }

    private void deliverIfReady() {
        FatResult result;
        WeightDataHandle connected;
        synchronized (this) {
            if (link == null || !userKnown || pending == null) return;
            result = pending;
            pending = null;
            connected = link;
        }
        connected.onMeasured(result);
    }
}
