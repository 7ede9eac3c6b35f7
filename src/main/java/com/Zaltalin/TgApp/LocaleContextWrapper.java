/*
 * Produces a context whose resources use a requested language and also switches the process
 * default Locale. wrapWithLocale reads the current locale with the helper for the running API
 * level, applies the new one with the matching setter, and returns the result wrapped in a
 * LocaleContextWrapper, also when nothing changed.
 */
package com.Zaltalin.TgApp;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.os.Build;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {

    public LocaleContextWrapper(Context base) {
        super(base);
    }

    public static ContextWrapper wrapWithLocale(Context context, String language) {

        Configuration config = context.getResources().getConfiguration();

        Locale currentLocale;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            currentLocale = getLocaleApi24(config);
        else
            currentLocale = getLocale(config);

        // Empty language, or one equal to the current language code, leaves the context as is:
        // current "es" with "es" skips, with "en" switches. A null language throws.
        if (!language.equals("") && !currentLocale.getLanguage().equals(language)) {

            Locale locale = new Locale(language);

            Locale.setDefault(locale);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                setLocaleApi24(config, locale);
            } else {
                setLocale(config, locale);
            }
            // From API 17 a new context carrying the config replaces the local one; older releases
            // update the existing resources in place.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                context = context.createConfigurationContext(config);
            } else {
                context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
            }
        }
        return new LocaleContextWrapper(context);
    }

    public static Locale getLocale(Configuration config) {
        return config.locale;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static Locale getLocaleApi24(Configuration config) {
        return config.getLocales().get(0);
    }

    public static void setLocale(Configuration config, Locale loc) {
        config.locale = loc;
    }

    @TargetApi(Build.VERSION_CODES.N)
    public static void setLocaleApi24(Configuration config, Locale loc) {
        config.setLocale(loc);
    }
}
