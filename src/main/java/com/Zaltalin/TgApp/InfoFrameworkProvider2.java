/*
 * Builds the second-visit card data from the entry at index 1 of VisitsLoader's shared visit list,
 * upper-casing the title and subtitle. It hands the result to the callback on the same thread.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class InfoFrameworkProvider2 implements InfoFrameworkSource2 {

    @Override
    public void loadSecondVisitInfo(InfoFramework2Callback callback) {
        DataInfoFrameworkType1 dataInfoFrameworkType1 = new DataInfoFrameworkType1();
        // The list needs at least two items. Otherwise the exception is logged, and the callback
        // gets the object with only the fields set before the failure.
        try {
            dataInfoFrameworkType1.setUrlImgActivity(VisitsLoader.visitItems.get(1).getIcon());
            dataInfoFrameworkType1.setTitle((VisitsLoader.visitItems.get(1).getText()).toUpperCase());
            dataInfoFrameworkType1.setSubtitule((VisitsLoader.visitItems.get(1).getPageDescription()).toUpperCase());
            dataInfoFrameworkType1.setValue(VisitsLoader.visitItems.get(1).getPoints());

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        callback.onSecondVisitInfoLoaded(dataInfoFrameworkType1);
    }
}
