/*
 * loadPagerInfo reports back either onInfoLoaded with the slot data or onError.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;

/**
 * Supplies the first page of the staff invite screen: the ways to earn points by inviting.
 */
public interface ReferralPagerSource {

    interface ReferralPagerCallback {
        void onInfoLoaded(InfoDataViewPagerType1 info);

        void onError();
    }

    void loadPagerInfo(ReferralPagerCallback callback);
}
