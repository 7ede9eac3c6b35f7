/*
 * A single static lookup with no caching, so each call reads the preferences again.
 */
package com.Zaltalin.TgApp;

import android.content.Context;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

import java.util.Locale;

/**
 * The app's language as the web services take it (idIdioma): the language stored with the login
 * ("idioma", also set by the language setting), else the device's.
 */
public class LanguageUtils {

    public static String getLanguageId() {
        String idioma = ClassApplication.getAppContext()
                .getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("idioma", "");
        // An empty stored value counts as unset: on a Spanish device with nothing saved, the
        // result is "es".
        return idioma.isEmpty() ? Locale.getDefault().getLanguage() : idioma;
    }
}
