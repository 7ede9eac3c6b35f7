/*
 * Builds the first-visit card data from the first entry of VisitsLoader's shared visit list,
 * upper-casing the title and subtitle. It hands the result to the callback on the same thread.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class InfoFrameworkProvider1 implements InfoFrameworkSource1 {

    @Override
    public void loadFirstVisitInfo(InfoFramework1Callback callback) {
        DataInfoFrameworkType1 dataInfoFrameworkType1 = new DataInfoFrameworkType1();
        // If the list is still null (no VisitsLoader created yet) or empty, or a text field is
        // null, the exception is logged. The callback then gets the object with only the fields
        // set before the failure.
        try {
            dataInfoFrameworkType1.setUrlImgActivity(VisitsLoader.visitItems.get(0).getIcon());
            dataInfoFrameworkType1.setTitle((VisitsLoader.visitItems.get(0).getText()).toUpperCase());
            dataInfoFrameworkType1.setSubtitule((VisitsLoader.visitItems.get(0).getPageDescription()).toUpperCase());
            dataInfoFrameworkType1.setValue(VisitsLoader.visitItems.get(0).getPoints());

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        callback.onFirstVisitInfoLoaded(dataInfoFrameworkType1);
    }

}
