package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.util.ArrayList;

/**
 * Drives the settings screen. It builds a SettingsPresenter2 model with itself as the callback,
 * asks the model for items on start, and turns each item click into a view action, logging an
 * analytics event for most of them. Model results come back through showItems, showError, the two
 * download callbacks, closeSession and showMessage. These callbacks touch the view only while it
 * is still attached. release detaches the view and cancels the model's pending requests and
 * logout, so later model callbacks leave the view alone.
 */
public class ConfigurationPresenterImpl
        implements
        SettingsContract.DownloadCallback,
        SettingsContract.SettingsView,
        ConfigurationPresenter {
    /**
     * Set to null by release; each model callback below checks it before using the view.
     */
    private ConfigurationView view;
    private SettingsContract userDataModel;
    /**
     * Both onDownloadSuccess and onDownloadError reset this to false.
     */
    private boolean downloadInProgress = false;

    public ConfigurationPresenterImpl(ConfigurationView view) {
        this.view = view;
        // The model is given this presenter, so its results arrive through the SettingsView and
        // DownloadCallback methods below.
        this.userDataModel = new SettingsPresenter2(this);
    }

    @Override
    public void release() {
        if (this.view != null)
            this.view = null;
        if (this.userDataModel != null) {
            // Requests and logout are cancelled while the model reference is still held; once it
            // is null, onStart and onDialogConfirmed skip their work.
            this.userDataModel.cancelRequests();
            this.userDataModel.cancelLogout();
            this.userDataModel = null;
        }
    }

    @Override
    public void onStart() {
        if (userDataModel != null)
            this.userDataModel.loadItems();
    }

    @Override
    public void loadUserScreen(final long id, final int option) {
        // Each listener method maps one settings item to a view action; option only affects the
        // change-data item.
        this.userDataModel.handleItemClick(id, new SettingsContract.ItemClickListener() {
            @Override
            public void onLanguageClick() {
                view.openChangeLanguage();
            }

            @Override
            public void onChangeDataClick() {
                ClassApplication.getInstance().logEvent("Evnt_Btn_UserScreen_ChangeMyData", null);
                // Exactly 160 picks openDataAccessMdpi; any other value, for example 240, opens
                // openDataAccess.
                if (option != 160)
                    view.openDataAccess();
                else
                    view.openDataAccessMdpi();
            }

            @Override
            public void onDownloadClick() {
                ClassApplication.getInstance().logEvent("Evnt_Btn_UserScreen_DownloadMyData", null);
                // The flag is set only when a download starts (there is an email); later clicks
                // are ignored until a download callback clears it.
                if (!downloadInProgress) {
                    downloadInProgress = userDataModel.hasEmail();
                    if (downloadInProgress)
                        onDialogConfirmed("DIALOG_DOWNLOAD_MY_DATA");
                    else
                        view.showDownloadDataDialog(userDataModel.getDownloadMessage());
                }
            }

            @Override
            public void onPrivacyPolicyClick() {
                ClassApplication.getInstance().logEvent("Evnt_Btn_UserScreen_PrivacyPolicy", null);
                view.openPrivacy();
            }

            @Override
            public void onUnsubscribeClick() {
                ClassApplication.getInstance().logEvent("Evnt_Btn_UserScreen_CancelAccount", null);
                view.showUnsubscribeDialog(userDataModel.getUnsubscribeMessage());
            }

            @Override
            public void onObliviousClick() {
                ClassApplication.getInstance().logEvent("Evnt_Btn_UserScreen_RightBeForgotten", null);
                view.showRightToOblivionDialog(userDataModel.getRightToObliviousMessage());
            }

            @Override
            public void onExitClick() {
                if (userDataModel != null) {
                    // The loading indicator shown here is hidden again by closeSession or
                    // showMessage.
                    view.showLoading();
                    userDataModel.requestLogout();
                }
            }
        });
    }

    @Override
    public void onDialogConfirmed(String type) {
        if (view != null &&
            userDataModel != null) {
            // Only the download dialog type starts work; any other type is ignored.
            // onDownloadClick also calls this directly when an email exists.
            if (type.equals("DIALOG_DOWNLOAD_MY_DATA")) {
                view.showLoading();
                userDataModel.downloadMyData(this);
            }
        }

    }

    @Override
    public void showItems(ArrayList<ConfigurationItem> items) {
        if (view != null)
            view.showItems(items);
    }

    @Override
    public void showError(String message) {
        if (view != null)
            view.hideLoading();
    }

    @Override
    public void onDownloadSuccess() {
        // Cleared before the view check, so a new download can start later even if the view was
        // detached meanwhile.
        downloadInProgress = false;
        if (view != null) {
            view.hideLoading();
            // After success the view shows the same download-message dialog used on the no-email
            // path, with the model's current text.
            view.showDownloadDataDialog(userDataModel.getDownloadMessage());
        }
    }

    @Override
    public void onDownloadError() {
        downloadInProgress = false;
        if (view != null)
            view.hideLoading();
    }

    @Override
    public void closeSession() {
        if (view != null) {
            view.hideLoading();
            view.openViewCenterOrLogin();
        }
    }

    @Override
    public void showMessage(String message) {
        if (view != null) {
            view.hideLoading();
            view.showLoginErrorToast();
        }
    }
}
