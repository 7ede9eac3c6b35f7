package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class LoginPresenter3 implements LoginView2.LoginCallbacks, LoginActionListener {

    private LoginView3 view;
    private LoginView2 useCase;

    public LoginPresenter3(LoginView3 loginView) {
        view = loginView;
        useCase = new LoginManager();
    }

    @Override
    public void onResume() {
        if (view != null) {
            view.refreshViews();

            if (useCase != null) {
                view.initViews();

                if (SessionChecker.isSessionActive()) {
                    view.applyActiveTheme();
                    view.refreshViews();
                    view.applyActiveTexts();
                    view.applyActiveButtons();
                } else {
                    view.applyDefaultTheme();
                    view.refreshViews();
                    view.applyDefaultTexts();
                    view.applyDefaultButtons();
                }

            }
        }

    }

    @Override
    public void onDestroy() {

        if (view != null) {
            view = null;
        }

        if (useCase != null) {
            useCase.cancelLogin();
            useCase.cancelStaffLogin();
            useCase.cancelResetPassword();
            useCase.cancelMenu();
            useCase.cancelAds();
            useCase = null;
        }

    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onCancelled() {

        if (view != null) {
            view.hideProgress();
            view.showCancelled();
        }

    }

    @Override
    public void onButtonClick(int buttonId, String usuario, String password) {

        if (useCase != null && view != null) {

            if (buttonId == R.id.btn_login_users) {

                ClassApplication.getInstance().logEvent("Evnt_Btn_Login_Member", null);

                if (usuario.length() == 0 || usuario.toString().equals("")) {
                    view.showEmptyUserError();
                } else if (password.length() == 0 || password.toString().equals("")) {
                    view.showEmptyPasswordError();
                } else {
                    view.showProgress();
                    useCase.login(this, usuario, password);
                }

            } else if (buttonId == R.id.btn_login_staff) {

                ClassApplication.getInstance().logEvent("Evnt_Btn_Login_Staff", null);

                if (usuario.length() == 0 || usuario.toString().equals("")) {
                    view.showEmptyUserError();
                } else if (password.length() == 0 || password.toString().equals("")) {
                    view.showEmptyPasswordError();
                } else {
                    view.showProgress();
                    useCase.loginStaff(this, usuario, password);
                }

            } else if (buttonId == R.id.txt_forgetPassword) {

                ClassApplication.getInstance().logEvent("Evnt_Btn_Recover_Password", null);

                if (usuario.length() == 0 || usuario.toString().equals("")) {
                    view.showEmptyUserError();
                } else {
                    // llamada al servicio de recordar password
                    useCase.resetPassword(this, usuario);
                }

            }

        }

    }

    @Override
    public void onMessage(String message) {

        if (view != null) {
            view.hideProgress();
            view.showMessage(message);
        }

    }

    @Override
    public void onNoAccess() {

        if (view != null) {
            view.hideProgress();
            view.showNoAccess();
        }

    }

    @Override
    public void onError() {

        if (view != null) {
            view.hideProgress();
            view.showError();
        }

    }

    @Override
    public void onAdsReady(Ads ads, String click) {

        if (view != null) {
            view.hideProgress();
            view.showAds(ads, click);
        }

    }

    @Override
    public void onStaffMenu(String loginType) {

        if (view != null) {
            view.hideProgress();
            view.openStaffMenu(loginType);
        }

    }

    @Override
    public void onLoginSuccess(String password, boolean isNova, String username, String loginType) {

        if (view != null) {
            view.hideProgress();
            view.showLoginSuccess(password, isNova, username, loginType);
        }

    }

    @Override
    public void onStaffSelected(String user) {

        if (view != null) {
            view.hideProgress();
            view.openStaffSelection(user);
        }

    }

    @Override
    public void onResetSuccess() {

        if (view != null) {
            view.showResetSuccess();
        }

    }

    @Override
    public void onResetFailed() {

        if (view != null) {
            view.showResetFailed();
        }

    }

    @Override
    public void onCentrosEmpty() {

        if (view != null) {
            view.hideProgress();
            view.showCentersEmpty();
        }

    }

    @Override
    public void onGoToMenu(String loginType) {

        if (view != null) {
            view.openMenu(loginType);
        }

    }

    @Override
    public void onLoyaltyMenu(String loginType) {

        if (view != null) {
            view.openLoyaltyMenu(loginType);
        }

    }

}
