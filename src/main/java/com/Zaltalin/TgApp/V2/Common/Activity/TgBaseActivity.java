/*
 * Before the activity gets its context, wraps it in the language stored under "idioma" in the
 * "PreferenciaLogin" preferences. The same configuration is copied into the application's
 * resources, and only then is the wrapped context attached.
 */
package com.Zaltalin.TgApp.V2.Common.Activity;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.app.AppCompatActivity;

import com.Zaltalin.TgApp.LocaleContextWrapper;

/**
 * Base of the program's activities: each screen sets up its own toolbar, layout and menu; the
 * base applies the language the member chose (stored under "idioma") to the screen's context and
 * to the application's, from which the presenters read their texts.
 */
public class TgBaseActivity extends AppCompatActivity {

    @Override
    protected void attachBaseContext(Context newBase) {
        Context base = LocaleContextWrapper.wrapWithLocale(newBase,
                newBase.getSharedPreferences("PreferenciaLogin", Context.MODE_PRIVATE).getString("idioma", ""));
        // Updating the application's resources too keeps texts read through the application
        // context in the screen's language; its own display metrics are passed back so that only
        // the configuration changes.
        Resources app = newBase.getApplicationContext().getResources();
        app.updateConfiguration(base.getResources().getConfiguration(), app.getDisplayMetrics());
        super.attachBaseContext(base);
    }
}
