/*
 * Source of second-visit card data, delivered through a single callback method.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface InfoFrameworkSource2 {

    void loadSecondVisitInfo(InfoFramework2Callback callback);

    interface InfoFramework2Callback {

        void onSecondVisitInfoLoaded(DataInfoFrameworkType1 dataInfoFrameworkType1);
    }
}
