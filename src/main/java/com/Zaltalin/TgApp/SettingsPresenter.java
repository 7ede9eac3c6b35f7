/*
 * Presenter for the settings screen: it gets lifecycle events from the view, drives a
 * SettingsRemoteModel, and is itself that model's notification, LOPD and session callback. After
 * onDestroy both references are null, so any later event or callback does nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

public class SettingsPresenter implements SettingsModel.LopdCallback, SettingsModel.NotificationCallback,
        SettingsModel.SessionCallback, PresenterLifecycle {

    private SettingsView view;
    private SettingsModel model;

    public SettingsPresenter(SettingsView view) {
        this.view = view;
        // The model keeps this presenter as its SessionCallback, which is how logout results come
        // back here.
        this.model = new SettingsRemoteModel(this);
    }

    @Override
    public void onStart() {
        if (view != null) {
            // Terms are shown only while the local acceptance flag is unset; stored terms text is
            // preferred, and the bundled string resource is used when that text is empty.
            if (!model.isLopdAccepted()) {
                String termsUrl;
                if (!model.getLopdText().isEmpty()) {
                    termsUrl = model.getLopdText();
                } else {
                    termsUrl = ClassApplication.getAppContext().getResources().getString(R.string.terminos_condiciones);
                }
                view.showTerms(termsUrl, true);
            }
            // Runs whether or not the terms were shown.
            view.hideLoading();
        }
    }

    @Override
    public void onDestroy() {
        if (view != null) {
            view = null;
        }
        // Pending notification, LOPD and logout requests are cancelled before the model is
        // dropped, so none of them can call back into a dead screen.
        if (model != null) {
            model.cancelNotification();
            model.cancelLopd();
            model.cancelLogout();
            model = null;
        }
    }

    @Override
    public void onTermsAccepted() {
        if (model != null) {
            // The shown terms were accepted: notifications are enabled and LOPD acceptance is sent.
            model.setNotification(this, true);
            model.acceptLopd(this);
        }
    }

    @Override
    public void onLogout() {
        if (model != null) {
            model.logout();
        }
    }

    @Override
    public void onLopdAccepted() {
        if (model != null) {
            // The acceptance is stored locally only after the server confirms it, so a failed
            // request leaves the terms showing on the next start.
            model.saveLopdAccepted();
        }
    }

    @Override
    public void onSessionCleared() {
        if (view != null) {
            view.navigateToLogin();
        }
    }

    @Override
    public void onSessionError() {
        if (view != null) {
            view.showError();
        }
    }

    /**
     * Failures of the LOPD and notification requests are not reported to the view.
     */
    @Override
    public void onLopdError() {}

    @Override
    public void onNotificationSet() {}

    @Override
    public void onNotificationError() {}
}
