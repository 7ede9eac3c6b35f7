/*
 * Source of pager data, reported through a success or an error callback.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public interface ViewPagerInfoSource {

    void loadInfo(ViewPagerInfoCallback callback);

    interface ViewPagerInfoCallback {
        void onError();

        void onInfoLoaded(InfoDataViewPagerType2 infoDataViewPagerType2);
    }
}
