/*
 * Displays the biometric settings web page through the base web fragment's loadUrl, and closing
 * navigates up the navigation stack.
 */
package com.renvolix.settings.ui.fragments;

import unnamed.BaseSettingsBiometricFragment;
import unnamed.BaseWebFragment;
import unnamed.NavigationUtils;

public final class SettingsBiometricFragment extends BaseSettingsBiometricFragment {
    @Override
    public void close() {
        NavigationUtils.findNavController(this).navigateUp();
    }

    @Override
    public void loadContent() {
        BaseWebFragment.loadUrl(this, "https://usersettings-web.settings-portal.example/biometric", null, 2, null);
    }
}
