/*
 * Connects the home screen view to the data layer. View requests such as loadCenters or
 * loginAtCenter are passed to an AppDataSync use case with this object as the callback, and each
 * callback result becomes view calls. Both the view and the use case sit in nullable fields that
 * onDestroy clears, and every method checks them first, so results that arrive after teardown are
 * dropped. Progress is shown before loading centers, before a center login and in the onWarning
 * branch, and the result callbacks that end those flows hide it.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Login.Data.InfoCenter;
import com.Zaltalin.TgApp.V2.Login.Data.LoginStaff;
import com.Zaltalin.TgApp.V2.Login.Data.Usuario;

import java.util.List;

public class HomePresenter2 implements HomeUseCase.HomeCallback, HomeResultListener {

    private HomeView view;
    private HomeUseCase useCase;

    public HomePresenter2(HomeView homeView) {
        view = homeView;
        useCase = new AppDataSync();
    }

    @Override
    public void onDestroy() {

        if (view != null) {
            view = null;
        }

        // Menu, center, news and ads requests are cancelled before the reference is dropped.
        // Because the field is then null, a second onDestroy call does nothing.
        if (useCase != null) {
            useCase.cancelMenuRequest();
            useCase.cancelCentersRequest();
            useCase.cancelNewsRequest();
            useCase.cancelAdsRequest();
            useCase = null;
        }

    }

    @Override
    public void loadUsers() {

        if (useCase != null) {
            useCase.loadUserList(this);
        }

    }

    @Override
    public void loadStaff() {

        if (useCase != null) {
            useCase.loadStaffList(this);
        }

    }

    @Override
    public void loadCenters() {

        // Shown before the load starts; onCentersLoaded hides it when the list arrives.
        if (view != null) {
            view.showProgress();
        }

        if (useCase != null) {
            useCase.loadData(this);
        }

    }

    @Override
    public void loginAsUser(Usuario user, String password) {

        if (useCase != null) {
            useCase.loginUser(this, user, password);
        }

    }

    @Override
    public void loginAsStaff(LoginStaff loginStaff, String password) {

        if (useCase != null) {
            useCase.loginStaff(this, loginStaff, password);
        }

    }

    @Override
    public void loginAtCenter(InfoCenter center, String password) {

        if (view != null) {
            view.showProgress();
        }

        if (useCase != null) {
            useCase.loginCenter(this, center, password);
        }

    }

    @Override
    public void onUsersLoaded(List<Usuario> users) {

        if (view != null) {
            view.showUsers(users);
        }

    }

    @Override
    public void onStaffListLoaded(List<LoginStaff> staff) {

        if (view != null) {
            view.showStaff(staff);
        }

    }

    @Override
    public void onAdsLoaded(Ads ads) {

        if (view != null) {
            view.hideProgress();
            view.showAds(ads);
        }

    }

    @Override
    public void onCentersLoaded(List<InfoCenter> centers) {

        if (view != null) {
            view.hideProgress();
            view.showCenters(centers);
        }

    }

    @Override
    public void onWarning(String username) {

        // Both references are needed because the branch reads isTemporaryPassword from the use
        // case. A temporary password opens the change-password screen for that username. Otherwise
        // ads are requested for it, and onAdsLoaded hides the progress shown here.
        if (view != null && useCase != null) {
            view.showProgress();

            if (useCase.isTemporaryPassword()) {
                view.openChangeTemporaryPassword(username);
            } else {
                useCase.loadAds(this, username);
            }
        }

    }

    @Override
    public void onStaffLoaded(String password, LoginStaff loginStaff) {

        if (useCase != null) {
            // Chains a second request: the password and LoginStaff from the staff result go
            // straight into the staff menu request, which reports back to this same callback.
            useCase.requestStaffMenu(this, password, loginStaff);
        }

    }

    @Override
    public void onHide() {

        if (view != null) {
            view.openUserTutorials();
        }

    }

    @Override
    public void onLoading() {

        if (view != null) {
            view.closeScreen();
        }

    }

    @Override
    public void onError(String username) {

        if (view != null && useCase != null) {
            view.showProgress();
            view.openStaffTutorials();
        }

    }

    @Override
    public void onStopped() {

        if (view != null) {
            view.openStaffTutorials();
        }

    }

    @Override
    public void onDialog(String message) {

        // Hides progress before the toast so the message does not appear under the spinner.
        if (view != null) {
            view.hideProgress();
            view.showToast(message);
        }

    }

    @Override
    public void onMessage(String message) {

        if (view != null) {
            // The message is handed on as the tag that openMainScreen takes.
            view.hideProgress();
            view.openMainScreen(message);
        }

    }

    @Override
    public void onEmpty() {

        if (view != null) {
            view.returnToLogin();
        }

    }

    @Override
    public void onStart() {

        if (view != null) {
            view.hideProgress();
            view.showStaffWithoutLoyaltyMessage();
        }

    }

    /**
     * Nothing is cancelled here; pending requests keep running until onDestroy.
     */
    @Override
    public void onStop() {

    }

}
