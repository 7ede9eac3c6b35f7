/*
 * Contract for the login backend and session store, implemented by LoginPresenter and driven by
 * LoginPresenter2. Request methods take a LoginCallback, and LoginPresenter2 passes itself,
 * turning each callback into a screen change. The save, parse and handle methods take server JSON
 * or individual fields, and the getters and is-flags expose session values. The cancel methods and
 * clearRequestCache stop or reset pending work. LoginPresenter2 clears the cache at the start of
 * each handleUri and cancels four request kinds on release.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.Custom.InicioSesion.Textos;
import com.Zaltalin.TgApp.Custom.PeticionObtenerItemsNoticias.ItemsNoticias_WebService;
import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Login and session store. The presenter calls requestUserLogin, requestStaffLogin,
 * loginWithTokens and detectLoginType, and results come back through LoginCallback.
 */
public interface LoginApi {
    void reportUserToCrashReporter();

    void cancelAdsRequest();
    void cancelNewsRequests();

    void reportStaffToCrashReporter();
    void removeCachedMenu();

    void cancelStaffMenuRequests();
    void clearStaffLogin();
    void cancelUserInfoRequests();

    /**
     * LoginPresenter2 calls this at the start of every handleUri, before the token login or type
     * detection.
     */
    void clearRequestCache();

    boolean isMenuOnlyLoyalty();
    boolean isStaffMenuOnlyLoyalty();

    /**
     * LoginPresenter2 calls requestStaffLogin for the getLoginStaff tag, and requestUserLogin for
     * getLoginUser and getLoginTg, each after the same view.isStaffLogin() call.
     */
    void requestStaffLogin(LoginCallback callback);
    void requestUserLogin(LoginCallback callback);

    /**
     * LoginPresenter2 implements every method; most hide progress and then open one screen on its
     * LoginView.
     */
    interface LoginCallback {
        void onStaffLogin();

        void onUserLogin();
        void onTgLogin();
        void onFirstAccess();

        void onLoginStart();
        void onLoginTypeDetected(String loginType);
        void onLoginSuccess();
        void onFinish();
        void onCancel();
        void onLoginResult(boolean result, String message);
        void onAdsLoaded(Ads response);

        void onUserLoaded(String userId);

        void onCustomLogin();
    }

    String getTitle();
    boolean isTgLogin();
    String getCustomUserToken();
    void requestNews(int idCentro);

    void requestAds(LoginCallback callback, String type);
    /**
     * Used only when a handled Uri has non-empty authentication_token and api_key query
     * parameters; type detection is then skipped.
     */
    void loginWithTokens(LoginCallback callback, String token, String apiKey);
    /**
     * Used for a null Uri or one lacking either token parameter; LoginPresenter2 branches on the
     * tag it receives in onLoginTypeDetected.
     */
    void detectLoginType(LoginCallback callback);

    /**
     * Set to true just before requestUserLogin when the detected tag is getLoginTg.
     */
    void setTgLogin(boolean flag);
    void saveLopd(String lopd);
    void saveTexts(Textos textos);

    void saveAdvantageItems(ArrayList<Object> items);
    void handleUserInfoResponse(JSONObject jsonObject);
    void parseContacts(JSONArray jsonArray);
    void handleStaffMenuResponse(JSONObject jsonObject);
    void parseNewsItems(JSONArray jsonArray);
    void parseTexts(JSONArray jsonArray);
    void saveStaffLoyaltyPermissions(JSONObject permission);

    void saveClubItems(ArrayList<Object> items);
    void saveContacts(ArrayList<CenterLocation> items);
    void saveTeamItems(ArrayList<Object> items);
    void saveNoveltyItems(ArrayList<Object> items);
    void saveServiceItems(ArrayList<Object> items);
    void notifyLoginSuccess(JSONObject permission);

    void handleNewsResponse(JSONObject jsonObject);
    void saveFacilityItems(ArrayList<Object> items);
    void saveClientInfo(JSONObject client);
    void savePromotionItems(ArrayList<Object> items);

    void setNews(ArrayList<ItemsNoticias_WebService> news);
    ArrayList<ItemsNoticias_WebService> getNews();
    void setPremium(boolean active, String type);
    void saveTactilEntrenoSocio(boolean tactilEntrenoSocio);
    boolean isPremium();

    String getUserLoyaltyAccess();

    void saveNovaGrade(boolean novaGrade);
    void saveTgBand(String tgBand, String nombreTgband);
    void saveUnits(String unidadKg, String unidadM, String unidadKh);

    void saveUserLoyaltyPermissions(String loyaltyPermission);
    void saveWeightUnit(String unidadKg);

    String getMemberId();
    String getStaffLoyaltyAccess();

    String getStaffToken();
    String getAccessToken();

    void removeCachedNews();
    int getCenterId();

    boolean isFirstAccess();

    String getLoginType();

    /**
     * Sixteen positional parameters, ten of them weights (one Double among ints). Same-typed
     * arguments swapped by mistake still compile, so call sites must follow this order.
     */
    void saveProfile(double height, int weight, Double weight1, int weight2,
                     int weight3, int weight4, int weight5, int weight6, int weight7,
                     int weight8, int weight9, String sex, String userId, String date,
                     String accountId, int age);

    /**
     * Ten String fields in fixed order; the compiler cannot catch two of them swapped.
     */
    void saveUser(String userId, String name, String surname, String email, String phone,
                      String photo, String birthDate, String gender, String address, String city);

    /**
     * Nine Strings, then the admin flag, all positional.
     */
    void saveUserFlags(String staffId, String name, String surname, String email, String phone,
                       String photo, String centerId, String role, String language, boolean admin);

    /**
     * Twenty-two positional fields, including a run of eight consecutive booleans. The order here
     * is the contract, since a swapped boolean or String still compiles.
     */
    void saveSettings(String centerId, String name, String logo, String primaryColor,
                          String secondaryColor, String website, boolean bookingEnabled, String currency,
                          String timeZone, boolean nutritionEnabled, boolean trainingEnabled, boolean newsEnabled,
                          boolean chatEnabled, boolean queriesEnabled, boolean adsEnabled, boolean accessEnabled,
                          boolean premiumEnabled, int version, boolean customApp, String appName,
                          String contactEmail, String contactPhone);

    /**
     * Positional settings, with the same order rule as saveSettings.
     */
    void saveAccount(String language, String units, boolean notifications, boolean sounds,
                      boolean vibration, int theme, boolean showNutrition, boolean showTraining,
                      String homeScreen, boolean showNews, int newsLimit, boolean showAds,
                      boolean showChat, boolean showQueries, String timeZone, boolean showAccess,
                      boolean showPremium, int firstDayOfWeek, int bookingLimit, int reminderMinutes);
}
