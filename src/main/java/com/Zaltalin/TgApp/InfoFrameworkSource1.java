/*
 * Source of first-visit card data, delivered through a single callback method.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface InfoFrameworkSource1 {

    void loadFirstVisitInfo(InfoFramework1Callback callback);

    interface InfoFramework1Callback {

        void onFirstVisitInfoLoaded(DataInfoFrameworkType1 dataInfoFrameworkType1);
    }
}
