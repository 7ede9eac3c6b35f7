/*
 * Answers four start-up questions from one string resource. Every method reads it again on each
 * call, and all four return the same result.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.proyecto.mygofit.R;

/**
 * What the app build allows at start and login. The "premiun" string is "1" in a chain's own app:
 * the member first picks a centre from the chain's list, that centre's news are loaded, and a login
 * goes straight to the centre picked; any other value is the general app.
 */
public class SessionChecker {

    private static boolean isChainApp() {
        // Exact, case-sensitive match: only "1" counts, so " 1" or "true" give false.
        return ClassApplication.getAppContext().getResources().getString(R.string.premiun).equals("1");
    }

    public static boolean isPremium() {
        return isChainApp();
    }

    public static boolean isNewsEnabled() {
        return isChainApp();
    }

    public static boolean isSessionActive() {
        // Neither this method nor isSessionValid reads any session state; both only reflect the
        // build resource.
        return isChainApp();
    }

    public static boolean isSessionValid() {
        return isChainApp();
    }
}
