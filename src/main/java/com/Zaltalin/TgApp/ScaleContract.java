/*
 * Declares the operations of a scale presenter: connecting, measuring, showing results and
 * messages, and saving or deleting weighings. It also reads state such as connection, Bluetooth
 * availability, the current weighing, the user, the device and the weight unit. Results come back
 * through ScaleListener's onDone, onData and onError.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.peldadex.scaleblesdk.model.MeasureResult;
import com.peldadex.scaleblesdk.model.ScaleUser;

import java.util.ArrayList;

public interface ScaleContract {

    interface ScaleListener {
        void onDone();
        /**
         * Items arrive as plain Objects, so receivers must check each element's type.
         */
        void onData(ArrayList<Object> expandableItems);
        void onError(String message);
    }

    void connect();
    void disconnect();
    void startMeasure();
    void showMeasure(MeasureResult measureResult);
    void showMessage(String title, String message);
    void showWeighing(Weighings weighing);
    void showResult(Weighings weighing, MeasureResult measureResult);
    void saveWeighing(double weight, String unit, String weightDate);
    void deleteWeighing(Weighings weighings);
    ArrayList<Object> getWeighings();
    boolean isConnected();
    boolean isBluetoothEnabled();
    Weighings getCurrentWeighing();
    MeasureResult getMeasureResult();
    ScaleUser getScaleUser();
    MembershipInfo getDevice();
    String getWeightUnit();
}
