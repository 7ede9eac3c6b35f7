/*
 * Fills the three slots of an InfoDataViewPagerType1 from the first three entries of
 * ReferralsModel's static referral list and passes the result to the callback. Each slot takes the
 * item's title, where the single-item fetchers use the page title.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;

public class ViewPagerInfoFetcher implements ViewPagerInfoSource2{

    @Override
    public void load(Callback callback) {
        InfoDataViewPagerType1 infoData = new InfoDataViewPagerType1();

        // Slots are filled in order. With only two items, slots one and two are set, the third
        // lookup throws, and the exception is logged.
        try{
            infoData.setUrlImgItem1(ReferralsModel.referralItems.get(0).getIcon());
            infoData.setTitleItem1(ReferralsModel.referralItems.get(0).getTitle().toUpperCase());
            infoData.setValueItem1(ReferralsModel.referralItems.get(0).getPoints().toUpperCase());

            infoData.setUrlImgItem2(ReferralsModel.referralItems.get(1).getIcon());
            infoData.setTitleItem2(ReferralsModel.referralItems.get(1).getTitle().toUpperCase());
            infoData.setValueItem2(ReferralsModel.referralItems.get(1).getPoints().toUpperCase());

            infoData.setUrlImgItem3(ReferralsModel.referralItems.get(2).getIcon());
            infoData.setTitleItem3(ReferralsModel.referralItems.get(2).getTitle().toUpperCase());
            infoData.setValueItem3(ReferralsModel.referralItems.get(2).getPoints().toUpperCase());

        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }

        // Always called, so a short or empty list yields a partly filled object, and onError is
        // not used.
        callback.showInfo(infoData);
    }
}
