/*
 * Same shape as the first-page source: loadInfo reports through onInfoLoaded only, with no error
 * callback.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

/**
 * Supplies the third page of the staff invite screen: the second way to earn points by inviting.
 */
public interface ReferralSecondFrameworkSource {

    interface ReferralSecondFrameworkCallback {
        void onInfoLoaded(DataInfoFrameworkType1 info);
    }

    void loadInfo(ReferralSecondFrameworkCallback callback);
}
