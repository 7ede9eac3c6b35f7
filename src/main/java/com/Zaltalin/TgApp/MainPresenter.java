/*
 * Sits between MainView and a MainInteractor: view-side calls go to the interactor, passing this
 * presenter as the MainInteractorListener that receives results, and the listener methods mostly
 * relay those results to the view. Both references are held until release() clears them; most
 * methods check them for null first, so calls after release do nothing. Drawer contents are
 * decided in the apply*MenuOptions methods, which turn each permission flag into one view call.
 */
package com.Zaltalin.TgApp;

import android.os.Bundle;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionMenuCustomOptions;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionTG;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionsMenuOptions;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.proyecto.mygofit.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter implementation for the main screen that coordinates between the view layer and
 * domain interactor to manage navigation, permissions, and UI state.
 *
 * <p>Implements the MVP pattern by:
 * <ul>
 *   <li>Receiving user actions from the view and forwarding them to the interactor</li>
 *   <li>Processing domain data and updating the view accordingly</li>
 *   <li>Managing lifecycle events and resource cleanup</li>
 *   <li>Coordinating menu visibility based on user permissions</li>
 * </ul></p>
 */
public class MainPresenter implements MainInteractor.MainInteractorListener, MainLifecycle {

    /* ------------------------------------------------------------------------
     * Private fields
     * ------------------------------------------------------------------------ */

    /** The view interface for updating UI */
    private MainView mView;

    /** The interactor interface for business logic */
    private MainInteractor mInteractor;

    /* ------------------------------------------------------------------------
     * Constructor
     * ------------------------------------------------------------------------ */

    public MainPresenter(MainView mainView) {
        this.mView = mainView;
        // The interactor is constructed here rather than passed in, so MenuPresenter is the
        // MainInteractor every instance works with.
        this.mInteractor = new MenuPresenter();
    }

    /* ------------------------------------------------------------------------
     * MainLifecycle implementation
     * ------------------------------------------------------------------------ */

    @Override
    public void release() {
        // Dropping both references turns the null-guarded methods into no-ops; interactor results
        // that arrive afterwards reach no view.
        if (mView != null) {
            mView = null;
        }
        if (mInteractor != null) {
            mInteractor = null;
        }
    }

    @Override
    public void checkPermissionsAndOpen() {
        // A new GoogleFitClient is built from the application context on each call.
        GoogleFitClient googleFitClient = new GoogleFitClient(ClassApplication.getAppContext());
        // Sync starts only when the Google account from GoogleFitClient already holds the scopes
        // in FitnessPermissions.fitnessOptions and DeviceIdStore has a device id that is neither
        // null nor empty; if either check fails nothing happens.
        if (GoogleSignIn.hasPermissions(
                googleFitClient.getAccount(),
                FitnessPermissions.fitnessOptions) && !TextUtils.isEmpty(DeviceIdStore.getDeviceId())
                ) {
            mView.startFitSync();
        }
    }

    @Override
    public void openExternalApp(int option) {
        if (mInteractor != null && mView != null) {
            // Linear search over the interactor's external apps: the option id is compared with
            // each app's hashKey(), the first match sends its apiId to the interactor and the loop
            // stops. For example option 42 opens the app whose hashKey() is 42; with no match
            // nothing happens.
            for (ExternalApp app : mInteractor.getExternalApps()) {
                int key = app.hashKey();
                boolean isMatchingOpt = option == key;
                if (isMatchingOpt) {
                    String intentTag = app.apiId;
                    mInteractor.openExternalApp(intentTag);
                    break;
                }
            }
        }
    }

    @Override
    public void stopRequests() {
        if (mInteractor != null) {
            // Stopping requests is delegated to the interactor's navigateToStart; the presenter
            // keeps no request state of its own.
            mInteractor.navigateToStart();
        }
    }

    @Override
    public void onMenuItemSelected(int eventId) {
        // Only the logout item is handled; any other menu id passes through the switch with no
        // effect.
        switch (eventId) {
            case R.id.menu_main_logout:
                if (mView != null) {
                    mView.logout();
                }
                break;
        }
    }

    @Override
    public void loadMenu() {
        if (mInteractor != null) {
            // The presenter passes itself as listener, so results return through the
            // MainInteractorListener methods below.
            mInteractor.sendMenuPermissions(this);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (mInteractor != null) {
            // Same request as loadMenu but with the saved state, which Android passes as null on a
            // first creation.
            mInteractor.sendMenuPermissionsWithBundle(this, savedInstanceState);
        }
    }

    @Override
    public void requestUserPermissions() {
        if (mInteractor != null) {
            mInteractor.sendUserPermissions(this);
        }
    }

    @Override
    public void initTutorial() {
        if (mView != null) {
            // The gamification permission arrives as text and must equal "true" exactly, case
            // included. When it does, the device token is registered; any other value, such as
            // "TRUE" or "false", hides the awards item by passing false. User info is requested in
            // both cases.
            String showGamification = mInteractor.getGamificationPermission();
            String confirm = "true";
            boolean allowTutor = showGamification.equals(confirm);
            if (allowTutor) {
                registerDeviceToken();
            } else {
                mView.removeAwardsItem(false);
            }
            requestUserInfo();
        }
    }

    @Override
    public void requestCustomPermissions() {
        if (mInteractor != null) {
            mInteractor.sendCustomPermissions(this);
        }
    }

    @Override
    public void requestStaffPermissions() {
        if (mInteractor != null) {
            mInteractor.sendStaffPermissions(this);
        }
    }

    @Override
    public void requestStaffUserCards() {
        if (mInteractor != null) {
            mInteractor.sendStaffUserCards(this);
        }
    }

    @Override
    public void registerDeviceToken() {
        if (mInteractor != null) {
            mInteractor.registerDeviceToken(this);
        }
    }

    @Override
    public void requestUserInfo() {
        if (mInteractor != null) {
            mInteractor.requestUserInfo(this);
        }
    }

    @Override
    public void refreshIfNeeded() {
        if (mInteractor != null) {
            mInteractor.refreshIfNeeded();
        }
    }

    @Override
    public void clearLoyaltyPointsCache() {
        if (mInteractor != null) {
            mInteractor.clearLoyaltyPointsCache();
        }
    }

    @Override
    public void clearStaffLoyaltyCache() {
        if (mInteractor != null) {
            mInteractor.clearStaffLoyaltyCache();
        }
    }

    @Override
    public void showMenuOptions() {
        if (mView != null) {
            mView.openLogin();
        }
    }

    @Override
    public void fetchUserData(String url) {
        if (mInteractor != null) {
            // The given url is handed to the interactor as its selected option; nothing is fetched
            // here.
            mInteractor.setSelectedOption(url);
        }
    }

    @Override
    public void showTokenState() {
        if (
                mView != null &&
                        mInteractor != null
                ) {
            // The registered flag is always false on this path, while showItemsWithFlag passes on
            // the flag it receives; the list is the interactor's permission list.
            boolean isRegistered = false;
            ArrayList<ImageCard> permission = mInteractor.getPermissionList();
            mView.showItemList(isRegistered, permission);
        }
    }

    /* ------------------------------------------------------------------------
     * MainInteractorListener implementation
     * ------------------------------------------------------------------------ */

    @Override
    public void refreshMenuView() {
        if (mView != null) {
            // Refreshing the menu view means showing the home fragment, the same view call
            // showHomeFragment makes.
            mView.showHomeFragment();
        }
    }

    @Override
    public void openQrActivity() {
        if (mView != null) {
            mView.openQrActivity();
        }
    }

    @Override
    public void showTutorial() {
        if (mView != null) {
            mView.showVideosFragment();
        }
    }

    @Override
    public boolean isTutorialShown() {
        if (mInteractor != null) {
            // Answers with the interactor's login state, or false once released.
            return mInteractor.isLoggedIn();
        }
        return false;
    }

    @Override
    public boolean hasExternalApps() {
        // True only when the interactor holds a non-empty access token; the external app list
        // itself is not consulted.
        return mInteractor != null && !mInteractor.getAccessToken().isEmpty();
    }

    @Override
    public String getUserToken() {
        if (mInteractor != null) {
            // Returns the interactor's login tag, or an empty string after release.
            return mInteractor.getLoginTag();
        }
        return "";
    }

    @Override
    public void showItems(ArrayList<ImageCard> list) {
        if (mView != null) {
            // showItems and showListItems both end in the same view call, MainView.showItems.
            mView.showItems(list);
        }
    }

    @Override
    public void showItemsWithFlag(boolean registered, ArrayList<ImageCard> list) {
        if (mView != null) {
            mView.showItemList(registered, list);
        }
    }

    @Override
    public void showHomeFragment() {
        if (mView != null) {
            mView.showHomeFragment();
        }
    }

    @Override
    public void showListItems(ArrayList<ImageCard> list) {
        if (mView != null) {
            mView.showItems(list);
        }
    }

    @Override
    public void openAppOrStore(String userName, String email) {
        if (mView != null) {
            mView.openAppOrStore(userName, email);
        }
    }

    @Override
    public void showExternalApps(List<ExternalApp> list) {
        if (
                mInteractor != null
                        && mView != null
                ) {
            mView.showExternalApps(list);
        }
    }

    @Override
    public void openUrl(String message) {
        if (mView != null) {
            mView.openUrl(message);
        }
    }

    @Override
    public void showTitle(String title) {
        if (mView != null) {
            // Titles and subtitles are both shown as toasts through the same view method.
            mView.showToast(title);
        }
    }

    @Override
    public void showSubtitle(String subtitle) {
        if (mView != null) {
            mView.showToast(subtitle);
        }
    }

    @Override
    public void buildMenus(String activity, PermissionTG status) {
        if (mView != null) {
            mView.buildMenus(activity, status);
        }
    }

    @Override
    public void openFirstScreen(Bundle icon, String field, PermissionTG status, String button) {
        // The first screen opens only for a regular user as the interactor reports it; for other
        // users the call is ignored.
        if (
                mInteractor != null
                        && mInteractor.isRegularUser()
                        && mView != null
                ) {
            mView.openFirstScreen(icon, field, status, button);
        }
    }

    @Override
    public void applyMenuOptions(PermissionsMenuOptions options) {
        if (mView != null) {
            // Each flag drives one drawer item; mindfulness is the one set through
            // setMindfulnessVisible instead of a remove call. The calls match
            // applyDefaultMenuOptions one for one, so a new item must be added to both.
            mView.removeHomeItem(options.isHome());
            mView.removeHealthItem(options.isHealth());
            mView.removeChatNotificationItem(options.isChatNotification());
            mView.removeDailyTrainingItem(options.isDailyTraining());
            mView.removeScheduleItem(options.isSchedule());
            mView.removeCalendarItem(options.isCalendar());
            mView.removeAchievementsItem(options.isAchievements());
            mView.removeDietsItem(options.isDiets());
            mView.removeAwardsItem(options.isPointsLoyaltyUser());
            mView.removeReservationsItem(options.isReservations());
            mView.removeSecondaryReservationsItem(options.isSecundaryReservations());
            mView.removeMyQuestionnairesItem(options.isMyQuestionnaries());
            mView.setMindfulnessVisible(options.isMindfulness());
            mView.removeVirtualesItem(options.isNewMeVideos());
            mView.removeGofitplusItems(options.isGofitplus());
            mView.removeStaffAwardsItem(options.isPoinsLoayltyStaff());
            mView.removeTaskItem(options.isTaskStaff());
            mView.removeCapacityItem(options.isCapacityStaff());
            mView.removeAttendanceItem(options.isSAttendanceStaff());
            mView.removeCheckinItem(options.isCheckinStaff());
            mView.removeStaffTrainingItem(options.isTrainingStaff());
            mView.removeInputOutputItem(options.isInputOutputCapacityGym());
            // Capacity gym uses the rooms capacity flag with the public capacity URL, as in
            // applyDefaultMenuOptions.
            mView.removeCapacityGymItem(options.isInputOutputCapacityRooms(), StaffMenuPreferences.getPublicCapacityUri());
        }
    }

    @Override
    public void applyCustomMenuOptions(PermissionMenuCustomOptions options) {
        if (mView != null) {
            // Gofitplus entries are also set by applyMenuOptions and applyDefaultMenuOptions, each
            // from its own options object.
            mView.removeInitItem(options.isInitCustom());
            mView.removeKnowUsItem(options.isKnowUsCustom());
            mView.removeActivitiesItem(options.isActivitiesCustom());
            mView.removeTrainingItem(options.isTrainingCustom());
            mView.removeNewsItem(options.isNewsCustom());
            mView.removePromotionsItem(options.isPromotionsCustom());
            mView.removeClubItem(options.isClubCustom());
            mView.removeContactItem(options.isContactCustom());
            mView.removeNotificationsItem(options.isNotificationsCustom());
            mView.removeLeftReservationsItem(options.isReservationsCustom());
            mView.removeGofitplusItems(options.isGofitplus());
        }
    }

    @Override
    public void applyDefaultMenuOptions(PermissionsMenuOptions options) {
        if (mView != null) {
            // Same flag-to-item mapping as applyMenuOptions, including the rooms flag and public
            // capacity URI for the capacity gym item.
            mView.removeHomeItem(options.isHome());
            mView.removeHealthItem(options.isHealth());
            mView.removeChatNotificationItem(options.isChatNotification());
            mView.removeDailyTrainingItem(options.isDailyTraining());
            mView.removeScheduleItem(options.isSchedule());
            mView.removeCalendarItem(options.isCalendar());
            mView.removeAchievementsItem(options.isAchievements());
            mView.removeDietsItem(options.isDiets());
            mView.removeAwardsItem(options.isPointsLoyaltyUser());
            mView.removeReservationsItem(options.isReservations());
            mView.removeSecondaryReservationsItem(options.isSecundaryReservations());
            mView.removeMyQuestionnairesItem(options.isMyQuestionnaries());
            mView.setMindfulnessVisible(options.isMindfulness());
            mView.removeVirtualesItem(options.isNewMeVideos());
            mView.removeGofitplusItems(options.isGofitplus());
            mView.removeStaffAwardsItem(options.isPoinsLoayltyStaff());
            mView.removeTaskItem(options.isTaskStaff());
            mView.removeCapacityItem(options.isCapacityStaff());
            mView.removeAttendanceItem(options.isSAttendanceStaff());
            mView.removeCheckinItem(options.isCheckinStaff());
            mView.removeStaffTrainingItem(options.isTrainingStaff());
            mView.removeInputOutputItem(options.isInputOutputCapacityGym());
            mView.removeCapacityGymItem(options.isInputOutputCapacityRooms(), StaffMenuPreferences.getPublicCapacityUri());
        }
    }
}
