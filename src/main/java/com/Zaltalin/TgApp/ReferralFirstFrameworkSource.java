/*
 * Has a single call: loadInfo reports the page content through onInfoLoaded, and there is no error
 * callback.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

/**
 * Supplies the second page of the staff invite screen: the first way to earn points by inviting.
 */
public interface ReferralFirstFrameworkSource {

    interface ReferralFirstFrameworkCallback {
        void onInfoLoaded(DataInfoFrameworkType1 info);
    }

    void loadInfo(ReferralFirstFrameworkCallback callback);
}
