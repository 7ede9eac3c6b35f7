/*
 * Settings data operations, each async one paired with a cancel method and a result callback:
 * notification preference, privacy-terms (LOPD) acceptance and its local flag, and logout.
 */
package com.Zaltalin.TgApp;

import org.json.JSONObject;

public interface SettingsModel {
    interface NotificationCallback {
        void onNotificationSet();
        void onNotificationError();
    }

    interface LopdCallback {
        void onLopdAccepted();
        void onLopdError();
    }

    interface SessionCallback {
        void onSessionCleared();
        void onSessionError();
    }

    void setNotification(NotificationCallback callback, boolean enabled);
    void cancelNotification();

    void acceptLopd(LopdCallback callback);
    void cancelLopd();
    void saveLopdAccepted();
    boolean isLopdAccepted();
    String getLopdText();

    void logout();
    void cancelLogout();
    String getDeviceToken();
    /**
     * Called when the server confirms logout, so that the model can clear the local session.
     */
    void onLogoutSuccess(JSONObject response);
}
