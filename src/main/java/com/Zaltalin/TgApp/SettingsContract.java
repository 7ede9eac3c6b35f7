/*
 * Defines the presenter side of the settings screen. It builds the item list for SettingsView,
 * maps a tapped item id to one ItemClickListener method, and runs the data download and logout
 * requests, each with a matching cancel call.
 */
package com.Zaltalin.TgApp;

import java.util.ArrayList;

public interface SettingsContract {

    void loadItems();

    void handleItemClick(long id, ItemClickListener listener);

    String getDownloadMessage();

    String getUnsubscribeMessage();

    String getRightToObliviousMessage();

    boolean hasEmail();

    void downloadMyData(DownloadCallback listener);

    void clearCache();

    void cancelRequests();

    /**
     * requestLogout and cancelLogout should be called as a pair, so pending work can be
     * cancelled.
     */
    void requestLogout();

    void cancelLogout();

    interface SettingsView {

        void showItems(ArrayList<ConfigurationItem> items);

        void showError(String errorMessage);

        void showMessage(String message);

        void closeSession();

    }

    /**
     * One method for each settings entry; for a known id, handleItemClick calls exactly one of
     * them.
     */
    interface ItemClickListener {
        void onLanguageClick();
        void onChangeDataClick();
        void onDownloadClick();
        void onPrivacyPolicyClick();
        void onUnsubscribeClick();
        void onObliviousClick();
        void onExitClick();
    }

    /**
     * Receives only the outcome, with no reply data.
     */
    interface DownloadCallback {
        void onDownloadSuccess();
        void onDownloadError();
    }

}
