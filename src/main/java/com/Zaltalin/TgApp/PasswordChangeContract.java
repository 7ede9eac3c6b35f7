/*
 * Model side of the password change screen: the password request, cache and request cleanup, ads
 * loading, and the email notification preference, read locally and sent remotely. Nested callbacks
 * report password and preference results and the ads or login outcome.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public interface PasswordChangeContract {

    void requestPasswordChange(String pPassword, String confirmPassword, ChangeCallback callback);

    void clearCache();

    void cancelRequests();

    void loadAds();

    void cancelAdsLoad();

    void sendNotificationPreference(NotificationCallback callback, boolean check);

    boolean isNotificationEmailEnabled();

    void saveNotificationEmailPreference();

    interface ChangeCallback {

        void onSuccess();

        void onError();
    }

    interface NotificationCallback {

        void onNotificationSaved();

        void onNotificationError();
    }

    interface PasswordChangeListener {

        void showAds(Ads adsData, String callbackKey);

        void showError(String messageID);

        void onLoginUser(String callbackKey);

        void onLoginStaff(String callbackKey);

    }
}
