// Stand-in for the peldadex body-scale BLE SDK (a vendor SDK, not to be had): the weighings the scale reports.
package com.peldadex.scaleblesdk.ble.bluetooth.impl;

import com.peldadex.scaleblesdk.model.MeasureResult;
import com.peldadex.scaleblesdk.model.OfflineMeasureResult;
import com.peldadex.scaleblesdk.model.Weight;

public interface IMeasureResultCallback {
    void onFatMeasureError(int errorType);

    void onReceiveMeasureResult(MeasureResult result);

    void onReceiveHistoryRecord(OfflineMeasureResult result);

    void onWeightMeasureResult(Weight weight);

    void onWeightOverLoad();

    void onHistoryUploadDone();
}
