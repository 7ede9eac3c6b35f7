/*
 * Screen operations the home presenter drives: progress display, lists of users, staff and
 * centers, ads, and navigation to tutorials, login, the main screen or the change-password screen.
 * HomePresenter2 makes every call behind a null check.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;

import java.util.List;

public interface HomeView {

    void showProgress();

    void hideProgress();

    void setupToolbar();

    void showUsers(List<Usuario> users);

    void showAds(Ads ads);

    void showStaff(List<LoginStaff> staff);

    void openQrScreen();

    void openUserTutorials();

    void openStaffTutorials();

    void returnToLogin();

    void closeScreen();

    void showStaffWithoutLoyaltyMessage();

    void showToast(String message);

    void setListClickListener();

    void openMainScreen(String tag);

    void openChangeTemporaryPassword(String email);

    void showCenters(List<InfoCenter> centers);

}
