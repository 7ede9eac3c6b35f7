/*
 * Holds the current ad and pending action in memory and drives the AdsCallback when an ad is
 * loaded or dismissed.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public class AdsRepository implements AdsInteractor {

    private Ads ad;
    private String pendingAction = "";

    public AdsRepository() {
    }

    @Override
    public void setPendingAction(String action) {
        pendingAction = action;
    }

    @Override
    public String getPendingAction() {
        return pendingAction;
    }

    @Override
    public void loadAd(AdsCallback callback, Ads ad) {

        this.ad = ad;

        // Comprobamos si válido el enlace del botón para mostrarlo
        if (this.ad.getUrlBtnAndroid().equals("")) {
            callback.onButtonVisibilityChanged(false);
        }

        callback.onClosableChanged(this.ad.isClosable());

        callback.onAdShown(ad);
    }

    @Override
    public Ads getAd() {
        if (ad != null) {
            return this.ad;
        }
        // Before any loadAd this returns a fresh default Ads, not null.
        return new Ads();
    }

    @Override
    public void dismissAd(AdsCallback callback, Ads ad) {
        // Guardamos Id en SharedPreferences
        AdsPreferences.saveAdId(ad.getId());

        // Navigation is requested only after the id is saved.
        callback.onAdActionRequested();
    }
}
