/*
 * Displays the change-password web page through the base web fragment's loadUrl, and closing pops
 * back by navigating up the navigation stack.
 */
package com.renvolix.settings.ui.fragments;

import unnamed.BaseSettingsChangePasswordFragment;
import unnamed.BaseWebFragment;
import unnamed.NavigationUtils;

public final class SettingsChangePasswordFragment extends BaseSettingsChangePasswordFragment {
    @Override
    public void close() {
        NavigationUtils.findNavController(this).navigateUp();
    }

    @Override
    public void loadContent() {
        BaseWebFragment.loadUrl(this, "https://usersettings-web.settings-portal.example/change-password", null, 2, null);
    }
}
