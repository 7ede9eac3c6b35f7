/*
 * Notifications settings screen: loadWebContent shows a fixed web page, and close leaves by
 * calling n() on the object returned by bj1.e(this).
 */
package com.renvolix.settings.ui.fragments;

import unnamed.BaseNotificationsFragment;
import unnamed.WebLinksKt;
import unnamed.bj1;

public final class SettingsNotificationsFragment extends BaseNotificationsFragment {
    @Override
    public void loadWebContent() {
        WebLinksKt.loadUrl(this, "https://usersettings-web.sportsclub.example/notification", null, 2, null);
    }

    @Override
    public void close() {
        bj1.e(this).n();
    }
}
