/*
 * Personal-info screen: loadWebContent shows a fixed web page, and close returns through
 * bj1.e(this).n() like the other web-backed screens.
 */
package com.renvolix.settings.ui.fragments;

import unnamed.BaseUserDataFragment;
import unnamed.WebLinksKt;
import unnamed.bj1;

public final class SettingsUserDataFragment extends BaseUserDataFragment {
    @Override
    public void loadWebContent() {
        WebLinksKt.loadUrl(this, "https://usersettings-web.sportsclub.example/personal-info", null, 2, null);
    }

    @Override
    public void close() {
        bj1.e(this).n();
    }
}
