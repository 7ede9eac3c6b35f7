/*
 * Displays the legal download-data web page through the base web fragment's loadUrl, and closing
 * navigates up the navigation stack.
 */
package com.renvolix.settings.ui.fragments;

import unnamed.BaseSettingsDownloadDataFragment;
import unnamed.BaseWebFragment;
import unnamed.NavigationUtils;

public final class SettingsDownloadDataFragment extends BaseSettingsDownloadDataFragment {
    @Override
    public void close() {
        NavigationUtils.findNavController(this).navigateUp();
    }

    @Override
    public void loadContent() {
        BaseWebFragment.loadUrl(this, "https://usersettings-web.settings-portal.example/legal/download-data", null, 2, null);
    }
}
