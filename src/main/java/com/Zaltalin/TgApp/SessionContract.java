/*
 * Exposes the center id, access token and a validity check; its View2 declares no methods.
 */
package com.Zaltalin.TgApp;

public interface SessionContract {
    interface View2 {

    }

    int getCenterId();

    String getAccessToken();

    boolean isSessionValid();
}
