/*
 * A broad contract that mixes lifecycle calls, permission and data requests, menu handling and
 * navigation. The three boolean or String getters are the only methods that return a value.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;

/**
 * What the main screen asks of its presenter, from its lifecycle and its menus.
 */
public interface MainLifecycle {
    void release();
    void checkPermissionsAndOpen();
    /**
     * option picks the app to open; hasExternalApps says whether there are any.
     */
    void openExternalApp(int option);
    void stopRequests();
    void onMenuItemSelected(int eventId);
    void loadMenu();
    void onCreate(Bundle savedInstanceState);
    void requestUserPermissions();
    void initTutorial();
    void requestCustomPermissions();
    void requestStaffPermissions();
    void requestStaffUserCards();
    void registerDeviceToken();
    void requestUserInfo();
    void refreshIfNeeded();
    void clearLoyaltyPointsCache();
    void clearStaffLoyaltyCache();
    void showMenuOptions();
    void fetchUserData(String url);
    void showTokenState();
    void refreshMenuView();
    void openQrActivity();
    void showTutorial();
    boolean isTutorialShown();
    boolean hasExternalApps();
    String getUserToken();
}
