/*
 * Events the ad screen forwards to its presenter: arrival, clicks and destruction.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public interface AdsViewEvents {
    void onAdReceived(Ads ad, String pendingAction);
    void onDestroy();
    void onClick(int id);
}
