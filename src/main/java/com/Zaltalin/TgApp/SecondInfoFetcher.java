/*
 * Builds a DataInfoFrameworkType1 from the second entry of ReferralsModel's static referral list
 * and hands it to the callback. The list needs at least two items, or the lookup throws and is
 * logged.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class SecondInfoFetcher implements SecondInfoSource {

    @Override
    public void load(Callback callback) {
        DataInfoFrameworkType1 infoDataFw = new DataInfoFrameworkType1();

        try{
            infoDataFw.setUrlImgActivity(ReferralsModel.referralItems.get(1).getIcon());
            infoDataFw.setTitle(ReferralsModel.referralItems.get(1).getPageTitle().toUpperCase());
            infoDataFw.setSubtitule(ReferralsModel.referralItems.get(1).getPageDescription().toUpperCase());
            infoDataFw.setValue(ReferralsModel.referralItems.get(1).getPoints().toUpperCase());
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
        // Runs even when filling failed, so the callback always gets an object, possibly with
        // unset fields.
        callback.showInfo(infoDataFw);
    }


}
