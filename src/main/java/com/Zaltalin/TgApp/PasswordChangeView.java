/*
 * Screen operations for password change: loading, errors, ads and login continuation, closing, the
 * notification checkbox state, and listener and font setup.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public interface PasswordChangeView {

    void showLoading();

    void hideLoading();

    void showAds(Ads adsData, String callbackKey);

    void onLoginUser(String callbackKey);

    void onLoginStaff(String callbackKey);

    void showError(String messageID);

    void closeScreen();

    boolean isNotificationChecked();

    void setNotificationChecked(boolean status);

    void setListeners();

    void applyFonts();
}
