/*
 * Drives the login screen from a Uri: handleUri clears the request cache, then either logs in with
 * tokens from the Uri or asks LoginApi to detect the login type. In onLoginTypeDetected the tag
 * chooses user, staff, Tg, custom or first-access handling. Any other tag opens premium or the
 * delayed login, depending on SessionChecker.isPremium(). The other LoginCallback methods mostly
 * hide progress and hand one navigation step to the LoginView. release() nulls both fields, after
 * which most methods return without effect.
 */
package com.Zaltalin.TgApp;

import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;

public class LoginPresenter2 implements LoginApi.LoginCallback, UriHandler {
    private LoginApi api;
    private LoginView view;

    public LoginPresenter2(LoginView loginView) {
        view = loginView;
        // The store is the concrete LoginPresenter; this presenter is passed to it as the callback
        // for every request.
        api = new LoginPresenter();
    }

    @Override
    public void handleUri(@Nullable Uri uri) {
        cancelLogin();

        if (!tryTokenLogin(uri)) {
            loadLogin();
        }
    }

    // PRIVATE METHODS

    private boolean tryTokenLogin(@Nullable Uri uri) {
        if (uri != null) {
            String authenticationToken = uri.getQueryParameter("authentication_token");
            String apiKey = uri.getQueryParameter("api_key");

            // Both parameters must be non-empty, and TextUtils.isEmpty treats a missing value and
            // an empty one alike. For example, a Uri with only ?api_key=k returns false, and
            // handleUri falls back to loadLogin.
            if (!TextUtils.isEmpty(authenticationToken)
                    && !TextUtils.isEmpty(apiKey)) {
                api.loginWithTokens(this, authenticationToken, apiKey);

                return true;
            }
        }

        return false;
    }

    private void cancelLogin() {
        if (api != null) {
            api.clearRequestCache();
        }
    }

    private void loadLogin() {
        if (api != null) {
            api.detectLoginType(this);
        }
    }

    private void loginUser() {
        if (view != null) {
            // User and staff paths make the same isStaffLogin view call; only the api request that
            // follows differs.
            view.isStaffLogin();
        }

        if (api != null) {
            api.requestUserLogin(this);
        }
    }

    private void loginStaff() {
        if (view != null) {
            view.isStaffLogin();
        }

        if (api != null) {
            api.requestStaffLogin(this);
        }
    }

    private void showError() {
        if (view != null) {
            view.openLoginAfterDelay();
        }
    }

    private void showFirstAccess() {
        if (view != null) {
            view.openLoginOrViewCenter();
        }
    }

    private void showPremium() {
        if (view != null) {
            // Premium opens the center view with true and the "premiun" tag, whereas onUserLogin
            // passes false and "getLoginUser".
            view.openViewCenter(true, "premiun");
        }
    }

    private void showCustom() {
        if (view != null) {
            view.openMainActivity();
        }
    }

    private void setTgLogin(boolean tgLogin) {
        if (api != null) {
            api.setTgLogin(tgLogin);
        }
    }

    @Override
    public void onTgLogin() {
        if (view != null) {
            view.hideProgress();
            view.openChangePassword();
        }
    }

    @Override
    public void onLoginStart() {
        if (view != null) {
            view.hideProgress();
            view.openMainWithSocio();
        }
    }

    @Override
    public void onAdsLoaded(Ads response) {
        if (view != null) {
            view.openAds(response);
        }
    }

    @Override
    public void onLoginSuccess() {
        if (view != null) {
            view.hideProgress();
            view.openMainActivityAfterDelay();
        }
    }

    @Override
    public void onUserLoaded(String userId) {
        if (view != null) {
            view.hideProgress();
            view.showToast(userId);
        }
    }

    @Override
    public void onFinish() {
        if (view != null) {
            view.hideProgress();
            view.closeScreen();
        }
    }

    /**
     * Calls cancelUserInfoRequests, cancelStaffMenuRequests, cancelAdsRequest and cancelNewsRequests
     * in that order before dropping the store.
     */
    @Override
    public void release() {
        if (view != null) {
            view = null;
        }

        if (api != null) {
            api.cancelUserInfoRequests();
            api.cancelStaffMenuRequests();
            api.cancelAdsRequest();
            api.cancelNewsRequests();

            api = null;
        }
    }

    @Override
    public void onCancel() {
        if (view != null) {
            view.hideProgress();
            view.showLoginError();
        }
    }

    @Override
    public void onLoginResult(boolean result, String message) {
        if (view != null) {
            view.hideProgress();
            view.openMainWithAccess(result, message);
        }
    }

    @Override
    public void onFirstAccess() {
        if (view != null) {
            view.hideProgress();
            view.openLoginAfterDelay();
        }
    }

    @Override
    public void onStaffLogin() {
        // Staff login, first access and the unknown-tag error path all end in openLoginAfterDelay.
        if (view != null) {
            view.hideProgress();
            view.openLoginAfterDelay();
        }
    }

    @Override
    public void onUserLogin() {
        if (view != null) {
            view.hideProgress();
            view.openViewCenter(false, "getLoginUser");
        }
    }

    @Override
    public void onCustomLogin() {
        if (view != null) {
            view.showNoLoyaltyMessage();
        }
    }

    @Override
    public void onLoginTypeDetected(String tag) {
        if (view != null) {
            // tag must be non-null because equals is called on it; nothing happens at all when no
            // view is attached.
            if (tag.equals("getLoginUser")) {
                loginUser();
            } else if (tag.equals("getLoginStaff")) {
                loginStaff();
            } else if (tag.equals("firtsAccess")) {
                showFirstAccess();
            } else if (tag.equals("getLoginCustom")) {
                showCustom();
            } else if (tag.equals("getLoginTg")) {
                // The Tg flag is set on the store before requestUserLogin runs, so it is already
                // in place for the user request.
                setTgLogin(true);
                loginUser();
            } else {
                // Any unrecognised tag, even an empty one, lands here: premium sessions open the
                // center view, and all others get openLoginAfterDelay.
                if (SessionChecker.isPremium()) {
                    showPremium();
                } else {
                    showError();
                }
            }
        }
    }
}
