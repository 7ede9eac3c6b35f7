/*
 * Contract for loading ads from the server and reading stored login or staff credentials; results
 * and failures return through AdsServiceCallback with the caller's tag.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

import org.json.JSONObject;

public interface AdsService {

    interface AdsServiceCallback {
        void onAdsLoaded(Ads ad, String tag);
        void onAdsError(String message, String code, String tag);
    }

    void fetchAds(String date, String tag);

    void parseAds(JSONObject response);

    void clearCache();

    void cancelPending();

    int getLoginCenterId();

    int getStaffCenterId();

    String getLoginToken();

    String getStaffToken();
}
