/*
 * Contract for holding one ad and a pending navigation action; loadAd and dismissAd report results
 * back through AdsCallback, which tells the view layer what to show.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public interface AdsInteractor {

    interface AdsCallback {
        void onClosableChanged(boolean show);
        void onButtonVisibilityChanged(boolean visible);
        void onAdShown(Ads ad);
        void onAdActionRequested();
    }

    void setPendingAction(String action);

    String getPendingAction();

    void loadAd(AdsCallback callback, Ads ad);

    Ads getAd();

    void dismissAd(AdsCallback callback, Ads ad);
}
