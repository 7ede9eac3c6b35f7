/*
 * Declares the contract between the main screen and its data layer: menu permissions, device push
 * tokens, user and profile details, loyalty and gamification flags, and external apps. Operations
 * that take a MainInteractorListener report their results through its callbacks, while the
 * remaining methods return values or take them as plain parameters. Menu data therefore reaches
 * the caller through the listener rather than through return values.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionMenuCustomOptions;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionTG;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionsMenuOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public interface MainInteractor {

    /**
     * Callbacks a caller supplies to the send, register and request methods below; menu contents
     * arrive as ArrayList<ImageCard>, the same type that getPermissionList, getCenterList and
     * getUserList return.
     */
    interface MainInteractorListener {
        /**
         * Delivers the saved state bundle, login type, permissions and gamification flag together
         * once the menu can be built.
         */
        void openFirstScreen(Bundle cachedImagesBundle, String userType, PermissionTG permission, String serverActualVersion);
        void  showItems(ArrayList<ImageCard> menuItems);
        void showTitle(String message);
        void openUrl(String message);
        void showSubtitle(String token);
        void applyDefaultMenuOptions( PermissionsMenuOptions logicPermission);
        void applyMenuOptions( PermissionsMenuOptions logicPermission);
        void showHomeFragment();
        void  showItemsWithFlag(boolean success, ArrayList<ImageCard> menuItems);
        void showExternalApps(List<ExternalApp> externalApps);
        void  showListItems(ArrayList<ImageCard> menuItems);
        void  applyCustomMenuOptions(PermissionMenuCustomOptions customOptions);
        /**
         * Takes the same server version string and PermissionTG as openFirstScreen, without the
         * saved state bundle or the login type.
         */
        void   buildMenus(String serverActualVersion, PermissionTG permission);
        void openAppOrStore(String userId, String secret);
    }

    void sendMenuPermissions(MainInteractorListener listener);
    void sendDeviceTokenToServer(MainInteractorListener listener, String tabSelect);
    /**
     * Same listener contract as sendMenuPermissions, with the saved instance state Bundle passed
     * along as well.
     */
    void sendMenuPermissionsWithBundle(MainInteractorListener listener, Bundle savedInstanceState);
    void handleDevicePush(JSONObject response);
    ArrayList<ImageCard> getPermissionList();
    void saveUnitsInfo(String email, String password, String socialNumber);
    void saveUnitsMeasure(String name, String lastName, String startDate, String codCountry, String numberPhone);
    void saveDietaInfo(String birthDate, String sex, String address, String cp, String city,
                     String province, String countryId, String numberTel, String typeCard,
                     String centerId, String lastUpdate);
    void saveUserProfile(String userId, String invoiceAddress, String invoiceAddressOld,
                          String country, String province, String city, String postalCard,
                          String tlfNumber, String typeCard, boolean isAffiliate);
    void refreshIfNeeded();
    void sendUserPermissions(MainInteractorListener listener);
    void saveDeviceToken(String username);
    String getLoginTag();
    void saveQrCode(String Token);
    String getProfileType();
    void handleUserInfoResponse(JSONObject response);
    void setSelectedOption(String userId);
    boolean isRegularUser();
    boolean isStaffOnly();
    /**
     * Takes the same userId and secret pair as the listener's openAppOrStore callback.
     */
    void showUserCard(String userId, String secret);
    void saveUserInfo(String user, String pass);
    boolean isAdminSession();
    String getCenterCode();
    String getMemberSpec();
    /**
     * Loyalty, gamification and push flags come back as String rather than boolean, unlike
     * isLoggedIn or isRegularUser, so callers compare the returned text.
     */
    String getStaffLoyaltyFlag();
    /**
     * Returns the PermissionTG type that openFirstScreen and buildMenus receive.
     */
    PermissionTG getMenuPermissions();
    void    openExternalApp(String centerId);
    String  getAccessToken();
    String getLoyaltyActive();
    String  getGamificationPermission();
    String getStaffGamificationFlag();
    String  getWebUserName();
    String getPushStatus();
    void     sendCustomPermissions(MainInteractorListener listener);
    List<ExternalApp> getExternalApps();
    boolean isLoggedIn();
    String getUserToken();
    void sendStaffPermissions(MainInteractorListener listener);
    boolean isQuestionnairesActive();
    ArrayList<ImageCard> getCenterList();
    void sendStaffUserCards(MainInteractorListener listener);
    ArrayList<ImageCard> getUserList();
    boolean isOnboardingActive();
    void    clearCacheAndRefresh();
    boolean isOnboardingAnswered();
    void clearLoyaltyPointsCache();
    void     clearStaffLoyaltyCache();
    void registerDeviceToken(MainInteractorListener listener);
    void requestUserInfo(MainInteractorListener listener);
    void clearNotificationsCache();
    void navigateToStart();
}
