/*
 * Uploads one weighing with its scale measurement, cancels pending uploads, and reports the saved
 * activity type.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Health.MyWeighings.Dbo.Weighings;
import com.peldadex.scaleblesdk.model.MeasureResult;

public interface WeighingUploadContract {
    void uploadWeighing(MeasureListener callback, Weighings weighings, MeasureResult result);

    void cancelRequests();

    boolean isNormalActivity();

    boolean isSportActivity();
}
