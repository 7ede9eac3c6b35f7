/*
 * Copies the icon, page title, page description and points of the first item in
 * ReferralRepository's static list into a new DataInfoFrameworkType1. It hands that object to the
 * callback straight away.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.DataInfoFrameworkType1;

/**
 * Builds the page of the first staff referral item; with fewer items the page stays blank.
 */
public class ReferralFirstFrameworkSourceImpl implements ReferralFirstFrameworkSource {

    @Override
    public void loadInfo(ReferralFirstFrameworkCallback callback) {
        DataInfoFrameworkType1 info = new DataInfoFrameworkType1();
        // Reads the static list, so fetchReferrals must already have filled it. An empty list
        // throws IndexOutOfBoundsException and a null field fails at toUpperCase; both are only
        // logged, and setters that ran before the failure stay applied.
        try {
            info.setUrlImgActivity(ReferralRepository.referralItems.get(0).getIcon());
            info.setTitle(ReferralRepository.referralItems.get(0).getPageTitle().toUpperCase());
            info.setSubtitule(ReferralRepository.referralItems.get(0).getPageDescription().toUpperCase());
            info.setValue(ReferralRepository.referralItems.get(0).getPoints().toUpperCase());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        // Runs even after a failure, so the callback always gets an object, possibly empty.
        callback.onInfoLoaded(info);
    }
}
