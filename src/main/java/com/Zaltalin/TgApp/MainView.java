/*
 * Declares what the main screen exposes to its presenter: switches that show or drop drawer items,
 * setup of toolbar, navigation views and menus, and moves to other screens such as login, QR,
 * external apps and URLs. MainPresenter drives the item switches from permission option objects
 * and relays interactor results to the navigation methods.
 */
package com.Zaltalin.TgApp;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.StringRes;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.view.MenuItem;

import com.Zaltalin.TgApp.V2.Main.Data.ExternalApp;
import com.Zaltalin.TgApp.V2.Main.Data.PermissionTG;

import java.util.ArrayList;
import java.util.List;

/**
 * View interface for the main screen, providing visibility and state control methods.
 *
 * <p>This interface defines the contract between the Presenter and the View layer.
 * It provides methods for controlling menu item visibility, navigation state, and screen transitions.</p>
 */
public interface MainView {
    /**
     * Each remove*Item method receives one permission flag from MainPresenter and removes its
     * drawer item when the flag is false.
     */
    void removeContactItem(boolean isVisible);

    void setupToolbar();

    void removeNotificationsItem(boolean isVisible);

    void removeLeftReservationsItem(boolean isVisible);

    /**
     * Mindfulness visibility is set here rather than through a remove call; MainPresenter passes
     * isMindfulness() from both menu option methods.
     */
    void setMindfulnessVisible(boolean isVisible);

    void removeGofitplusItems(boolean isVisible);

    void removeVirtualesItem(boolean isVisible);

    void setTitle(int mRegisterParse, @StringRes int unauthorized);

    void openFirstScreen(Bundle bundle, String loginMethod, PermissionTG permissionTG, String detalle);

    void showFragment(Fragment fragment);

    void setupNavigation(NavigationView navigationView);

    void applyNavigationStyle(NavigationView navigationView, int title, Typeface font, String fontName);

    void setupNavigationMenu(NavigationView navigationView, boolean description, PermissionTG description2);

    void setupNavigationItems(NavigationView navigationView, boolean menu, boolean reportDesc, boolean shedule);

    void showPermission(PermissionTG status);

    void openUrl(String url);

    void buildMenus(String method, PermissionTG permissionTG);

    void openAppOrStore(String url, String packageName);

    void removeHomeItem(boolean isVisible);

    /**
     * MainPresenter.showTokenState always passes false for registered; showItemsWithFlag passes on
     * the flag it receives.
     */
    void showItemList(boolean registered, ArrayList<ImageCard> menuList);

    /**
     * MainPresenter passes the rooms capacity flag and StaffMenuPreferences.getPublicCapacityUri()
     * as url.
     */
    void removeCapacityGymItem(boolean statusState, String url);

    void showItems(ArrayList<ImageCard> menuList);

    void showExternalApps(List<ExternalApp> aplicationList);

    void applyMenuFont(MenuItem menuItem, Typeface custom);

    void setLayout();

    void styleStaffLoyaltyMenu(NavigationView navigationView);

    void showPermissionDetail(PermissionTG status);

    /**
     * Used by MainPresenter for both titles and subtitles.
     */
    void showToast(String text);

    void removeHealthItem(boolean isVisible);

    void applyHeaderFonts();

    void lockDrawerClosed(NavigationView navigationView);

    void showHomeScreen(PermissionTG permissionStatus);

    void removeChatNotificationItem(boolean isVisible);

    void setDrawerListeners();

    void setRightDrawerListener(NavigationView navigationView);

    void removeDailyTrainingItem(boolean isVisible);

    /**
     * Called by MainPresenter only after the Google Fit permission and device id checks pass.
     */
    void startFitSync();

    void setLeftDrawerListener(NavigationView navigationView);

    void removeScheduleItem(boolean isVisible);

    void bindHeaderViews();

    void removeCalendarItem(boolean isVisible);

    void bindCustomHeaderViews();

    void removeAchievementsItem(boolean isVisible);

    void inflateLoyaltyMenu();

    void removeDietsItem(boolean isVisible);

    void inflateStaffLoyaltyMenu();

    /**
     * Besides the menu options, MainPresenter calls this with false when the gamification
     * permission is not "true".
     */
    void removeAwardsItem(boolean isVisible);

    void inflateRightMenu();

    void removeMyQuestionnairesItem(boolean isVisible);

    void hideMenuButton();

    void removeStaffAwardsItem(boolean isVisible);

    /**
     * Reached from both refreshMenuView and showHomeFragment in MainPresenter.
     */
    void showHomeFragment();

    void removeTaskItem(boolean isVisible);

    void openQrActivity();

    void removeCapacityItem(boolean isVisible);

    void openInductionQuestionnaire();

    void removeAttendanceItem(boolean isVisible);

    void showVideosFragment();

    void removeCheckinItem(boolean isVisible);

    void loadCenterMenuTitles();

    void removeStaffTrainingItem(boolean isVisible);

    /**
     * MainPresenter.showMenuOptions opens login through this.
     */
    void openLogin();

    void removeInputOutputItem(boolean isVisible);

    void setHeaderOpensLogin();

    void removeReservationsItem(boolean isTrue);

    /**
     * Called when the logout menu item is selected.
     */
    void logout();

    void removeSecondaryReservationsItem(boolean isVisible);

    void removeInitItem(boolean isVisible);

    /**
     * MainPresenter answers its own isTutorialShown from the interactor, not from this method.
     */
    boolean isTutorialShown();

    void removeKnowUsItem(boolean isVisible);

    boolean isRegistered();

    void removeActivitiesItem(boolean isVisible);

    void removeTrainingItem(boolean isVisible);

    void removeNewsItem(boolean isVisible);

    void removePromotionsItem(boolean isVisible);

    void removeClubItem(boolean isVisible);
}
