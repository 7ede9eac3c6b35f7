// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): the body scale's data layer: encodes the commands sent to the scale and passes its readings up.
package com.peldadex.scaleblesdk.ble.bluetooth.device;

import com.peldadex.scaleblesdk.ble.bluetooth.IWeightMessageCallBack;
import com.peldadex.scaleblesdk.ble.model.FatResult;
import com.peldadex.scaleblesdk.model.ScaleUser;
import com.peldadex.scaleblesdk.model.Weight;
import com.peldadex.scaleblesdk.util.MeasureResultAnalyzer;

public class WeightDataHandle extends AbstractDeviceDataHandle {

    public enum WeightUnit { KG, LB }

    static final int HEADER = 0xA5;
    static final int CMD_USER_INFO = 0x01;

    private WeightUnit unit = WeightUnit.KG;

    public WeightDataHandle(IWeightMessageCallBack msgCallBack) {
        super(msgCallBack);
    }

    // Frame: A5, command, uid, sex, age, height (2 bytes), role type, checksum (sum of the bytes before it).
    public void sendUserInfo(ScaleUser user) {
        int height = user.getHeight();
        byte[] frame = {(byte) HEADER, (byte) CMD_USER_INFO, (byte) user.getUid(), (byte) user.getSex(), (byte) user.getAge(),
                (byte) (height >> 8), (byte) height, (byte) user.getRoleType(), 0};
        frame[frame.length - 1] = checksum(frame, frame.length - 1);
        getMsgCallBack().writeData(frame);
    }

    static byte checksum(byte[] frame, int length) {
        int sum = 0;
        for (int i = 0; i < length; i++) sum += frame[i] & 0xff;
        return (byte) sum;
    }

    // The scale stored the user list sent to it.
    public void onUserListUpdated() {
        getMsgCallBack().onListUpdate();
    }

    public void onUnit(WeightUnit weightUnit) {
        unit = weightUnit;
        MeasureResultAnalyzer.getInstance().setWeightUnit(weightUnit.name());
        getMsgCallBack().onUnitSet(weightUnit);
    }

    public void onWake() {
        getMsgCallBack().onScaleWake();
    }

    public void onSleep() {
        getMsgCallBack().onScaleSleep();
    }

    // A finished weighing: first the weight as the scale shows it, then the full reading.
    public void onMeasured(FatResult result) {
        float shown = unit == WeightUnit.LB ? result.getWeight() * 2.20462f : result.getWeight();
        getMsgCallBack().onWeightMeasureResult(new Weight(Math.round(shown * 10f) / 10f, unit.name()));
        if (result.getResistance() < 0) {
            getMsgCallBack().onFatMeasureError(result.getResistance());
        }
        getMsgCallBack().onFatMeasureResult(result);
    }
}
