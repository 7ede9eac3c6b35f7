/*
 * Terms screen that loads a fixed legal web page in loadWebContent and closes by popping through
 * bj1.e(this).n(), like the other web-backed settings fragments.
 */
package com.renvolix.settings.ui.fragments;

import unnamed.BaseTermsConditionsFragment;
import unnamed.WebLinksKt;
import unnamed.bj1;

public final class SettingsTermsConditionsFragment extends BaseTermsConditionsFragment {
    @Override
    public void loadWebContent() {
        WebLinksKt.loadUrl(this, "https://usersettings-web.sportsclub.example/legal/terms-and-conditions", null, 2, null);
    }

    @Override
    public void close() {
        bj1.e(this).n();
    }
}
