package com.Zaltalin.TgApp;

import android.os.Bundle;

import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionMenuCustomOptions;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionTG;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionsMenuOptions;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Supplies the main menu, permissions, session data and cached profile values for the main screen.
 * Asynchronous results are reported through MainInteractorListener.
 */
public interface MainInteractor {

    /**
     * A request method reports through the listener passed to it, using the callback that matches
     * the data it loads.
     */
    interface MainInteractorListener {
        /**
         * Delivers the cached image bundle, user type, permissions and server version together
         * once the menu can be built.
         */
        void onMenuReady(Bundle cachedImagesBundle, String userType, PermissionTG permission, String serverActualVersion);
        void  onMenuItems(ArrayList<ImageCard> menuItems);
        void onError(String message);
        void onMessage(String message);
        void onLogout(String token);
        void onStaffPermissions( PermissionsMenuOptions logicPermission);
        void onPermissions( PermissionsMenuOptions logicPermission);
        void onPermissionsError();
        /**
         * The flag tells whether the menu load succeeded; the list is passed in either case.
         */
        void  onMenuItemsLoaded(boolean success, ArrayList<ImageCard> menuItems);
        void onExternalApps(List<ExternalApp> externalApps);
        void  onStaffItems(ArrayList<ImageCard> menuItems);
        void  onCustomOptions(PermissionMenuCustomOptions customOptions);
        void   onTgPermission(String serverActualVersion, PermissionTG permission);
        /**
         * Delivers a user id together with its secret, matching what setUserSecret stores.
         */
        void onPair(String userId, String secret);
    }

    void requestMenu(MainInteractorListener listener);
    void requestMenuForTab(MainInteractorListener listener, String tabSelect);
    /**
     * Takes the saved instance state bundle so a recreated screen can rebuild its menu.
     */
    void requestMenuWithState(MainInteractorListener listener, Bundle savedInstanceState);
    void parseMenu(JSONObject response);
    ArrayList<ImageCard> getMenuItems();
    void saveLoginData(String email, String password, String socialNumber);
    void saveUserData(String name, String lastName, String startDate, String codCountry, String numberPhone);
    /**
     * All profile values are passed as strings, including dates, ids and the last update value.
     */
    void saveProfile(String birthDate, String sex, String address, String cp, String city,
                     String province, String countryId, String numberTel, String typeCard,
                     String centerId, String lastUpdate);
    /**
     * The boolean says whether the user is an affiliate; the remaining values are strings.
     */
    void saveProfileFlags(String userId, String invoiceAddress, String invoiceAddressOld,
                          String country, String province, String city, String postalCard,
                          String tlfNumber, String typeCard, boolean isAffiliate);
    void logout();
    void requestPermissions(MainInteractorListener listener);
    void setUserName(String username);
    String getUserName();
    void setToken(String Token);
    String getToken();
    void parsePermissions(JSONObject response);
    void setUserId(String userId);
    boolean isFirstLaunch();
    boolean isLogged();
    /**
     * Stores a secret for the given user id.
     */
    void setUserSecret(String userId, String secret);
    void setUserCredentials(String user, String pass);
    boolean hasAcceptedTerms();
    String getLanguage();
    String getUserId();
    String getCenterId();
    PermissionTG getTgPermission();
    void    setCenterId(String centerId);
    String  getAccessToken();
    String getLocale();
    String  getEmail();
    String getRefreshToken();
    String  getRole();
    String getAvatarUrl();
    void     requestExternalApps(MainInteractorListener listener);
    List<ExternalApp> getExternalApps();
    boolean isMenuTrainingActive();
    String getCenterName();
    void requestStaffMenu(MainInteractorListener listener);
    boolean isLoyaltyUser();
    ArrayList<ImageCard> getStaffItems();
    void requestCustomOptions(MainInteractorListener listener);
    ArrayList<ImageCard> getCustomItems();
    boolean isStaffUser();
    void    resetPermissions();
    boolean isNewUser();
    void clearCache();
    void     syncPermissions();
    void requestRewardsMenu(MainInteractorListener listener);
    void requestTaskMenu(MainInteractorListener listener);
    void refreshMenu();
    /**
     * Call this when the screen goes away so pending responses are not delivered to its listener.
     */
    void cancelRequests();
}
