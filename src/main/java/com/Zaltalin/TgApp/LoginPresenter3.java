/*
 * Handles the login screen. Button clicks are validated and become member login, staff login or
 * password-reset requests on a LoginManager. Results return through the LoginView2.LoginCallbacks
 * methods, which close the sync dialog and send the view to the next screen or an error. onResume
 * picks the screen styling from SessionChecker. View and use case are nulled in onDestroy after
 * pending requests are cancelled, and every method checks them, so late results are ignored.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class LoginPresenter3 implements LoginView2.LoginCallbacks, LoginActionListener {

    private LoginView3 view;
    /**
     * Holds the LoginManager created in the constructor; all login, reset, menu and ads requests
     * go through it.
     */
    private LoginView2 useCase;

    public LoginPresenter3(LoginView3 loginView) {
        view = loginView;
        useCase = new LoginManager();
    }

    @Override
    public void onResume() {
        if (view != null) {
            view.showStaffLoginButton();

            if (useCase != null) {
                view.hideFirstTimeButton();

                // Picks one of two visual setups depending on whether a session is active. An
                // active session gets the fallback background, coloured fields and start-button
                // styles; otherwise the background image, bordered fields and red button styles
                // are used.
                if (SessionChecker.isSessionActive()) {
                    view.setFallbackBackgroundImage();
                    view.showStaffLoginButton();
                    view.setEditTextColors();
                    view.setStartButtonStyles();
                } else {
                    view.setBackgroundImage();
                    view.showStaffLoginButton();
                    view.setEditTextBorders();
                    view.setRedButtonStyles();
                }

            }
        }

    }

    @Override
    public void onDestroy() {

        if (view != null) {
            view = null;
        }

        // All five request kinds are cancelled before the use case is released, and the null check
        // makes a repeated onDestroy harmless.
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
            view.dismissSyncDialog();
            view.showGenericLoginError();
        }

    }

    @Override
    public void onButtonClick(int buttonId, String usuario, String password) {

        // After onDestroy both fields are null, so clicks are ignored entirely.
        if (useCase != null && view != null) {

            // Compared with if/else against resource ids; a click from any other id does nothing.
            if (buttonId == R.id.btn_login_users) {

                // The analytics event is logged before validation, so it counts taps even when a
                // field is empty.
                ClassApplication.getInstance().logEvent("Evnt_Btn_Login_Member", null);

                // The user is checked before the password, so when both are empty only the
                // missing-user error appears. The sync dialog opens only once both checks pass,
                // and the result callbacks below dismiss it.
                if (usuario.length() == 0 || usuario.toString().equals("")) {
                    view.showMissingUserError();
                } else if (password.length() == 0 || password.toString().equals("")) {
                    view.showMissingPasswordError();
                } else {
                    view.showSyncDialog();
                    useCase.login(this, usuario, password);
                }

            } else if (buttonId == R.id.btn_login_staff) {

                ClassApplication.getInstance().logEvent("Evnt_Btn_Login_Staff", null);

                if (usuario.length() == 0 || usuario.toString().equals("")) {
                    view.showMissingUserError();
                } else if (password.length() == 0 || password.toString().equals("")) {
                    view.showMissingPasswordError();
                } else {
                    view.showSyncDialog();
                    useCase.loginStaff(this, usuario, password);
                }

            } else if (buttonId == R.id.txt_forgetPassword) {

                ClassApplication.getInstance().logEvent("Evnt_Btn_Recover_Password", null);

                // A reset needs only the user. No sync dialog is opened on this path.
                if (usuario.length() == 0 || usuario.toString().equals("")) {
                    view.showMissingUserError();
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
            view.dismissSyncDialog();
            view.showToast(message);
        }

    }

    @Override
    public void onNoAccess() {

        if (view != null) {
            view.dismissSyncDialog();
            view.showWrongCredentialsError();
        }

    }

    @Override
    public void onError() {

        if (view != null) {
            view.dismissSyncDialog();
            view.showGenericLoginError();
        }

    }

    @Override
    public void onAdsReady(Ads ads, String click) {

        if (view != null) {
            view.dismissSyncDialog();
            view.openAds(ads, click);
        }

    }

    @Override
    public void onTemporaryPassword(String loginType) {

        if (view != null) {
            view.dismissSyncDialog();
            view.openChangePassword(loginType);
        }

    }

    @Override
    public void onLoginSuccess(String password, boolean isNova, String username, String loginType) {

        if (view != null) {
            view.dismissSyncDialog();
            view.openCenterSelection(password, isNova, username, loginType);
        }

    }

    @Override
    public void onStaffSelected(String user) {

        if (view != null) {
            view.dismissSyncDialog();
            view.openCenterSelectionByTag(user);
        }

    }

    /**
     * Reset results show their outcome without dismissing a dialog, matching the reset branch in
     * onButtonClick, which opens none.
     */
    @Override
    public void onResetSuccess() {

        if (view != null) {
            view.showTemporaryPasswordSent();
        }

    }

    @Override
    public void onResetFailed() {

        if (view != null) {
            view.showEmailNotFoundError();
        }

    }

    @Override
    public void onCentrosEmpty() {

        if (view != null) {
            view.dismissSyncDialog();
            view.showUserDownError();
        }

    }

    @Override
    public void onGoToMenu(String loginType) {

        if (view != null) {
            // Passes the login type through unchanged to the member tutorials screen.
            view.openLoginUserTutorials(loginType);
        }

    }

    @Override
    public void onLoyaltyMenu(String loginType) {

        if (view != null) {
            view.openStaffTutorials(loginType);
        }

    }

}
