/*
 * Language settings screen that shows a fixed web page. When a language is selected, it asks the
 * host activity to switch to that language and passes NavigateBack as the callback that closes
 * this screen.
 */
package com.renvolix.settings.ui.fragments;

import java.util.Locale;

import unnamed.AppLanguage;
import unnamed.BaseLanguageFragment;
import unnamed.FragmentUiKt;
import unnamed.WebLinksKt;
import unnamed.bj1;
import unnamed.ik0;
import unnamed.lj2;
import unnamed.v01;

public final class SettingsLanguageFragment extends BaseLanguageFragment {
    @Override
    public void loadWebContent() {
        WebLinksKt.loadUrl(this, "https://usersettings-web.sportsclub.example/language", null, 2, null);
    }

    @Override
    public void onLanguageSelected(String currentLanguage) {
        AppLanguage.Companion companion = AppLanguage.Companion;
        // The incoming string is parsed as a language tag, for example "es-ES", and then mapped to
        // an AppLanguage.
        Locale locale = Locale.forLanguageTag(currentLanguage);
        AppLanguage language = companion.fromLocale(locale);
        // If fromLocale gives null, nothing happens: there is no language switch and the screen
        // does not close.
        if (language != null) {
            NavigateBack onClose = new NavigateBack(this);
            FragmentUiKt.getHostActivity(this).changeLanguage(language, onClose);
        }
    }

    @Override
    public void close() {
        // Pops the navigation back stack through the object bj1.e returns; NavigateBack calls this
        // same method.
        bj1.e(this).n();
    }
}

class NavigateBack extends v01 implements ik0 {
    private final SettingsLanguageFragment fragment;

    @Override
    public Object invoke() {
        this.fragment.close();
        return lj2.a;
    }

    NavigateBack(SettingsLanguageFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
