/*
 * Turns the account-available signal into a Fit authorization: when notified, it passes the last
 * signed-in account and FitnessPermissions.fitnessOptions to the listener, and does nothing if the
 * listener is null.
 */
package com.Zaltalin.TgApp;

import android.content.Context;

public class AccountInitializer implements AccountCallback {
    private FitClient fitClient;
    private FitConnectListener callback;

    public AccountInitializer(Context context, FitConnectListener callback) {
        this.fitClient = new GoogleFitClient(context);
        this.callback = callback;
    }

    @Override
    public void onAccountAvailable() {
        if (callback == null || fitClient == null) return;

        callback.onFitAuthorized(
                fitClient.getAccount(),
                FitnessPermissions.fitnessOptions);
    }
}
