/*
 * Declares the data source behind the main screen. It has getters for member state such as
 * membership, last weight, induction progress, LOPD status and booking URLs. It also has fetch and
 * cancel pairs for each request: user info, ads, last weight, external app and its scheme,
 * training session, and LOPD acceptance. Results go back through the nested MainViewListener, and
 * stored surveys are opened through MainViewCallback.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Induction.Data.InductionInformation;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.LastWeight;
import com.Zaltalin.TgApp.V2.SeccionUsuario.Data.MenuV2;

import java.util.ArrayList;
import java.util.List;

public interface MainView2 {

    LastWeight getLastWeight();

    String getAnalysisTitle();

    MembershipInfo getMembership();

    String getTrainingObjective();

    boolean canMemberAssignWorkout();

    void fetchExternalApp();

    void cancelExternalAppRequest();

    void fetchTrainingSession();

    void cancelTrainingSessionRequest();

    void cancelExternalAppSchemeRequest();

    ImageCard getUserSummary();

    boolean isPremium();

    boolean isCustomApp();

    /**
     * The list to pick from is passed in, so the same method serves either getMenuItems or
     * getExternalMenuItems.
     */
    MenuV2 getMenuItem(ArrayList<MenuV2> menuItems, int position);

    void fetchUserInfo();

    /**
     * Takes the callback as an argument rather than using a stored listener, and the
     * implementation chooses which of its open methods to call.
     */
    void dispatchSurvey(MainViewCallback callback);

    void fetchExternalAppScheme(String message);

    void sendNotificationPreference(boolean loading);

    void saveSurvey(boolean error, String message);

    void cancelUserInfoRequest();

    ArrayList<MenuV2> getMenuItems();

    ArrayList<MenuV2> getExternalMenuItems();

    boolean hasInduction();

    /**
     * Induction task counts: total, completed and percentage done.
     */
    int getTotalTasks();

    int getCompletedTasks();

    int getTasksPercentage();

    InductionInformation getInductionInformation();

    boolean isOnboardingAnswered();

    boolean isLopdAccepted();

    String getLopdText();

    String getBookingUrl();

    String getSecondaryBookingUrl();

    void fetchAds();

    void cancelAdsRequest();

    void cancelNotificationPreferenceRequest();

    void sendLopdAcceptance();

    void cancelLopdAcceptanceRequest();

    void saveLopdAccepted();

    void postAcceptLopd();

    void cancelPostAcceptLopdRequest();

    void fetchLastWeight();

    void cancelLastWeightRequest();

    boolean isBtScaleActive();

    boolean isHealthModuleActive();

    /**
     * Receives the main screen's results. Menu, ads, weight and URLs arrive through their own
     * methods, while onAlert, onMessage and onLopdAcceptanceError carry text to show.
     */
    interface MainViewListener {

        void onStart();

        void onDailyTrainingAvailable();

        void onNoData();

        void onLopdAccepted();

        void onLoading();

        void onComplete();

        void onAdsLoaded(Ads adsResult);

        void onUrl(String path);

        void onWeightLoaded(LastWeight lastWeight, boolean isSubscribed);

        /**
         * Delivers both menu lists together with the external app entries in a single call.
         */
        void onMenuLoaded(ArrayList<MenuV2> menuItems,
                                   ArrayList<MenuV2> externalMenuItems,
                                   List<ExternalApp> externalAppItems);

        void onAlert(String title, String message);

        void openAppOrStore(String errorMessage, String desError);

        void onOpenUrl(String url);

        void onRetry();

        void onLopdAcceptanceError(String title, String description);

        void onMessage(String message);
    }

    /**
     * Callback that opens the survey the stored survey asks for on the main screen.
     */
    interface MainViewCallback {

        void openClassOpinionSurvey(String title);

        void openMonitorListSurvey(String message);

        void openScoreSurvey(String message);

        void openGenericSurvey(String title, String Description);
    }

}
