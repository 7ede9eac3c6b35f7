/*
 * Lists the calls the settings presenter makes on its tab. It binds and sets up the view, receives
 * the option rows, and opens the screen each option leads to. It asks the download, unsubscribe
 * and right-to-oblivion questions with a given message, shows or hides loading, and after the
 * session ends returns to the centre view or login.
 */
package com.Zaltalin.TgApp;

import android.util.DisplayMetrics;
import android.view.View;

import java.util.ArrayList;

/**
 * Settings tab as its presenter drives it: the list of options, the screens they open, the
 * question dialogs and the loading indicator.
 */
public interface ConfigurationView {
    void bindViews(View view);
    void setupHeader();
    void setupListeners();
    DisplayMetrics getDisplayMetrics();

    void showItems(ArrayList<ConfigurationItem> items);

    void openDataAccess();
    /** Access data screen for medium density (160 dpi) displays. */
    void openDataAccessMdpi();
    void openPrivacy();
    void openChangeLanguage();

    void showDownloadDataDialog(String message);
    void showUnsubscribeDialog(String message);
    void showRightToOblivionDialog(String message);

    void showLoading();
    void hideLoading();

    /** The session was closed: back to the centre view or the login. */
    void openViewCenterOrLogin();
    void showLoginErrorToast();
}
