/*
 * Fills the two-item pager data from the first two entries of VisitsLoader's shared visit list. It
 * upper-cases both titles and the first item's points, then passes the result to the callback on
 * the same thread.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType2;

public class ViewPagerInfoProvider implements ViewPagerInfoSource {

    @Override
    public void loadInfo(ViewPagerInfoCallback callback) {
        InfoDataViewPagerType2 infoDataViewPagerType2 = new InfoDataViewPagerType2();

        // With fewer than two items, or a null field, the exception is logged. The callback still
        // gets the object, with item 2 or both items left unset.
        try {
            infoDataViewPagerType2.setUrlImgItem1(VisitsLoader.visitItems.get(0).getIcon());
            infoDataViewPagerType2.setTitleItem1(VisitsLoader.visitItems.get(0).getTitle().toUpperCase());
            infoDataViewPagerType2.setValueItem1(VisitsLoader.visitItems.get(0).getPoints().toUpperCase());

            infoDataViewPagerType2.setUrlImgItem2(VisitsLoader.visitItems.get(1).getIcon());
            infoDataViewPagerType2.setTitleItem2(VisitsLoader.visitItems.get(1).getTitle().toUpperCase());
            infoDataViewPagerType2.setValueItem2(VisitsLoader.visitItems.get(1).getPoints());

        } catch (Exception ex) {
            Log.e("tg-android", "Generic exception", ex);
        }

        callback.onInfoLoaded(infoDataViewPagerType2);
    }

}
