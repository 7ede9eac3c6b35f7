/*
 * Validates the new password typed on the screen, then drives the repository through the change
 * request and the ads load that follows, forwarding the outcome to the view. It also keeps the
 * email notification checkbox state, read from stored preferences and sent alongside the password
 * change. showError, showAds and the login forwards hide loading before passing their result on.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Ads.Data.Ads;
import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

import java.util.regex.Pattern;

public class PasswordChangePresenter implements PasswordChangeEvents, PasswordChangeContract.ChangeCallback, PasswordChangeContract.NotificationCallback, PasswordChangeContract.PasswordChangeListener {

    private PasswordChangeView view;
    private PasswordChangeContract model;
    private boolean notificationChecked;

    /**
     * The repository gets this presenter as its listener, so ads and login results come back here.
     */
    public PasswordChangePresenter(PasswordChangeView pView, String keyStorage) {
        this.view = pView;
        model = new PasswordChangeRepository(this, keyStorage);
        notificationChecked = model.isNotificationEmailEnabled();
    }

    /**
     * Re-reads the stored flag on resume so the checkbox matches the stored state, discarding any
     * toggle that was not saved.
     */
    @Override
    public void onResume() {

        if (view != null && model != null) {
            notificationChecked = model.isNotificationEmailEnabled();
            view.setNotificationChecked(notificationChecked);
        }

    }

    /**
     * Pending password and ads requests are cancelled, then view and model become null, so later
     * events and callbacks are ignored.
     */
    @Override
    public void onDestroy() {

        if (view != null) {
            view = null;
        }

        if (model != null) {
            model.cancelRequests();
            model.cancelAdsLoad();
            model = null;
        }
    }

    @Override
    public void onCheckedChanged(int viewId, boolean isChecked) {
        notificationChecked = isChecked;
    }

    @Override
    public void onButtonClick(int viewId, String password, String confirmation) {

        if (view != null && model != null) {

            switch (viewId) {

                case R.id.btn_enter:

                    // Loading is shown before validation; a failed check hides it again through
                    // showError.
                    view.showLoading();
                    // Accepts 8 to 15 characters from letters, digits, underscore, dot, @ and
                    // hyphen: "abc12345" passes, "abc123" is too short and "abc 12345" fails on
                    // the space.
                    String regPassword = "^[0-9a-zA-Z_.@\\-]{8,15}$";
                    if (Pattern.matches(regPassword, password)) {
                        if (password.equals(confirmation)) {

                            // A successful request leads to onSuccess and ads loading, a failed
                            // one to onError.
                            model.requestPasswordChange(password, confirmation, this);

                            // Sent together with the password change, with the value the checkbox
                            // shows.
                            model.sendNotificationPreference(this, notificationChecked);

                        } else {

                            showError(ClassApplication.getAppContext().getResources().getString(R.string.txt_passwor_are_not_equal));
                        }
                    } else {
                        showError(ClassApplication.getAppContext().getResources().getString(R.string.txt_error_password_incorrect));
                    }
                    break;
            }
        }

    }

    /*
        INTERFACES
     */

    @Override
    public void showError(String messageID) {

        if (view != null) {
            view.hideLoading();
            view.showError(messageID);
        }
    }

    @Override
    public void showAds(Ads adsData, String callbackKey) {

        if (view != null) {
            view.hideLoading();
            view.showAds(adsData, callbackKey);
        }
    }

    @Override
    public void onLoginUser(String callbackKey) {

        if (view != null) {
            view.hideLoading();
            view.onLoginUser(callbackKey);
        }
    }

    @Override
    public void onLoginStaff(String callbackKey) {

        if (view != null) {
            view.hideLoading();
            view.onLoginStaff(callbackKey);
        }
    }

    /**
     * Password accepted: ads load next, and their result reaches the view through showAds or one
     * of the login forwards.
     */
    @Override
    public void onSuccess() {

        if (view != null && model != null) {

            model.loadAds();
        }
    }

    /**
     * A failed request shows the same message as a password that fails the format check.
     */
    @Override
    public void onError() {

        if (view != null) {

            view.hideLoading();
            view.showError(ClassApplication.getAppContext().getResources().getString(R.string.txt_error_password_incorrect));
        }
    }

    /**
     * Only a successful save writes the flag locally, so a failed request leaves the stored
     * preference as it was.
     */
    @Override
    public void onNotificationSaved() {

        if (model != null) {
            model.saveNotificationEmailPreference();
        }
    }

    @Override
    public void onNotificationError() {

    }
}
