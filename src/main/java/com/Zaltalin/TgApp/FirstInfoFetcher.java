/*
 * Builds a DataInfoFrameworkType1 from the first entry of the static referral list that
 * ReferralsModel fills, and hands it to the callback. ReferralsModel must have parsed a reply
 * first.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

public class FirstInfoFetcher implements FirstInfoSource {

    @Override
    public void load(Callback callback) {
        DataInfoFrameworkType1 infoDataFw = new DataInfoFrameworkType1();

        try{
            infoDataFw.setUrlImgActivity(ReferralsModel.referralItems.get(0).getIcon());
            infoDataFw.setTitle(ReferralsModel.referralItems.get(0).getPageTitle().toUpperCase());
            infoDataFw.setSubtitule(ReferralsModel.referralItems.get(0).getPageDescription().toUpperCase());
            infoDataFw.setValue(ReferralsModel.referralItems.get(0).getPoints().toString());
        } catch (Exception e){
            Log.e("tg-android", "Generic exception", e);
        }
        // Runs even when filling failed, for example on an empty list, so the callback always gets
        // an object, possibly with unset fields.
        callback.showInfo(infoDataFw);
    }


}
