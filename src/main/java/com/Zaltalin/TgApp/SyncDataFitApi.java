/*
 * Contract for uploading a device's fitness day records and cancelling that upload.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.MyActivity.Data.SyncDataFit;

import java.util.ArrayList;

public interface SyncDataFitApi {
    void sync(String deviceId, ArrayList<SyncDataFit> data, SyncDataFitListener listener);

    void cancel();
}
