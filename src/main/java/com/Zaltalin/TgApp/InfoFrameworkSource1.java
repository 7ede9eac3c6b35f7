package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public interface InfoFrameworkSource1 {

    void loadFirstVisitInfo(InfoFramework1Callback callback);

    interface InfoFramework1Callback {

        void onFramework1Loaded(DataInfoFrameworkType1 dataInfoFrameworkType1);
    }
}
