/*
 * Operations the presenter calls on the ad screen: show the ad with its optional close control and
 * button, open links, close, and navigate to login screens.
 */
package com.Zaltalin.TgApp;

import android.widget.ImageView;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public interface AdsView {
    void openUrl(String url);
    void loadImage(String url, ImageView imageView);
    void setCloseVisible(boolean show);
    void setButtonVisible(boolean visible);
    void closeAd();
    void navigateDefault();
    void navigateToLogin(String event);
    void navigateToStaffLogin(String event);
    void setClickListeners();
    void applyButtonFont();
    void showAd(Ads ad);
}
