/*
 * Callback contract invoked once a signed-in account can be used.
 */
package com.Zaltalin.TgApp;

public interface AccountCallback {
    void onAccountAvailable();
}
