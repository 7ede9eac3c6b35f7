/*
 * Builds a DataInfoFrameworkType1 from the third entry of ReferralsModel's static referral list
 * and hands it to the callback. The list needs at least three items, or the lookup throws and is
 * logged.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class ThirdInfoFetcher implements ThirdInfoSource {

    @Override
    public void load(Callback callback) {
        DataInfoFrameworkType1 infoDataFw = new DataInfoFrameworkType1();

        try{
            infoDataFw.setUrlImgActivity(ReferralsModel.referralItems.get(2).getIcon());
            infoDataFw.setTitle(ReferralsModel.referralItems.get(2).getPageTitle().toUpperCase());
            infoDataFw.setSubtitule(ReferralsModel.referralItems.get(2).getPageDescription().toUpperCase());
            infoDataFw.setValue(ReferralsModel.referralItems.get(2).getPoints().toUpperCase());
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
        // Runs even when filling failed, so the callback always gets an object, possibly with
        // unset fields.
        callback.showInfo(infoDataFw);
    }


}
