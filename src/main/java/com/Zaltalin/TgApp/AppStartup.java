/*
 * Clears three login preference stores so the stored session is gone; resetStartup and
 * disableGamification are aliases of reset and clear the same stores.
 */
package com.Zaltalin.TgApp;

import android.content.Context;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;

/**
 * Drops the stored login, so that the next start goes back to the login screen: called when the
 * stored session is refused or may not enter (no loyalty or gamification in a loyalty-only menu).
 */
public class AppStartup {

    private static final String[] LOGIN_STORES = {"PreferenciaLogin", "LOGIN_STAFF", "TYPE_LOGIN_SELECT"};

    public static void reset() {
        for (String store : LOGIN_STORES) {
            // commit writes synchronously, so the stores are already empty when reset returns.
            ClassApplication.getAppContext().getSharedPreferences(store, Context.MODE_PRIVATE).edit().clear().commit();
        }
    }

    public static void resetStartup() {
        reset();
    }

    public static void disableGamification() {
        reset();
    }
}
