/*
 * Copies the icon, page title, page description and points of the second item in
 * ReferralRepository's static list into a new DataInfoFrameworkType1. It hands that object to the
 * callback straight away.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

/**
 * Builds the page of the second staff referral item; with fewer items the page stays blank.
 */
public class ReferralSecondFrameworkSourceImpl implements ReferralSecondFrameworkSource {

    @Override
    public void loadInfo(ReferralSecondFrameworkCallback callback) {
        DataInfoFrameworkType1 info = new DataInfoFrameworkType1();
        // With fewer than two items, get(1) throws IndexOutOfBoundsException before anything is
        // set, and this is only logged. A null field fails at toUpperCase with the earlier setters
        // already applied.
        try {
            info.setUrlImgActivity(ReferralRepository.referralItems.get(1).getIcon());
            info.setTitle(ReferralRepository.referralItems.get(1).getPageTitle().toUpperCase());
            info.setSubtitule(ReferralRepository.referralItems.get(1).getPageDescription().toUpperCase());
            info.setValue(ReferralRepository.referralItems.get(1).getPoints().toUpperCase());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        // Runs even after a failure, so the callback always receives an object, possibly empty.
        callback.onInfoLoaded(info);
    }
}
