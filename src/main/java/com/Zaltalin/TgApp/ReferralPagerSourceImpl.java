/*
 * Turns the first two items of ReferralRepository's static list into the two slots of an
 * InfoDataViewPagerType1. Titles and points are upper-cased, and the result goes to the callback
 * straight away.
 */
package com.Zaltalin.TgApp;

import android.util.Log;

import com.Zaltalin.TgApp.V2.Loyalty.Common.Data.InfoDataViewPagerType1;

/**
 * Fills the pager slots from the staff referral items the invite screen loaded; with no items the
 * page shows its empty state.
 */
public class ReferralPagerSourceImpl implements ReferralPagerSource {

    @Override
    public void loadPagerInfo(ReferralPagerCallback callback) {
        // Only an empty list goes to onError. The list is static, so fetchReferrals must have
        // loaded it before this call.
        if (ReferralRepository.referralItems.isEmpty()) {
            callback.onError();
            return;
        }
        InfoDataViewPagerType1 info = new InfoDataViewPagerType1();
        // With exactly one item, slot 1 fills, then get(1) throws IndexOutOfBoundsException, which
        // is only logged. Slot 2 stays unset and onInfoLoaded still runs. Items past the second
        // are ignored.
        try {
            info.setUrlImgItem1(ReferralRepository.referralItems.get(0).getIcon());
            info.setTitleItem1(ReferralRepository.referralItems.get(0).getTitle().toUpperCase());
            info.setValueItem1(ReferralRepository.referralItems.get(0).getPoints().toUpperCase());
            info.setUrlImgItem2(ReferralRepository.referralItems.get(1).getIcon());
            info.setTitleItem2(ReferralRepository.referralItems.get(1).getTitle().toUpperCase());
            info.setValueItem2(ReferralRepository.referralItems.get(1).getPoints().toUpperCase());
        } catch (Exception e) {
            Log.e("tg-android", "Generic exception", e);
        }
        callback.onInfoLoaded(info);
    }
}
