/*
 * Contract for delivering the three-slot view-pager info through a callback that also has an error
 * hook.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;

public interface ViewPagerInfoSource2 {

    interface Callback {
        void showInfo(InfoDataViewPagerType1 infoData);
        void onError();
    }
    void load(Callback callback);
}
