/*
 * Data-deletion screen that loads its fixed legal web page in loadWebContent and exits through the
 * same bj1.e(this).n() call used by the other web-backed screens.
 */
package com.renvolix.settings.ui.fragments;

import unnamed.BaseRightToBeForgottenFragment;
import unnamed.WebLinksKt;
import unnamed.bj1;

public final class SettingsRightToBeForgottenFragment extends BaseRightToBeForgottenFragment {
    @Override
    public void loadWebContent() {
        WebLinksKt.loadUrl(this, "https://usersettings-web.sportsclub.example/legal/delete-all-data", null, 2, null);
    }

    @Override
    public void close() {
        bj1.e(this).n();
    }
}
