/*
 * Relays start to the tab view. Fitness sync is started only when the stored Google account
 * already has the fitness permissions and a device id is stored.
 */
package com.Zaltalin.TgApp;

import android.text.TextUtils;

import com.Zaltalin.TgApp.V2.Application.ClassApplication;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public class HomePresenterImpl implements HomePresenter {
    private TabViewController view;

    public HomePresenterImpl(TabViewController tabs) {
        this.view = tabs;
    }

    @Override
    public void start() {
        this.view.onViewReady();
    }

    @Override
    public void checkSignIn() {
        // A new client is built on each call, and the account is read from it.
        GoogleFitClient client = new GoogleFitClient(ClassApplication.getAppContext());
        GoogleSignInAccount account = client.getAccount();
        // Both conditions are required. For example, granted permissions with an empty device id
        // skip startFitSync.
        if (GoogleSignIn.hasPermissions(
            account,
            FitnessPermissions.fitnessOptions) &&
            !TextUtils.isEmpty(DeviceIdStore.getDeviceId()))
            view.startFitSync();
    }

    /**
     * After release, start would fail because view is null.
     */
    @Override
    public void release() {
        if (this.view != null)
            this.view = null;
    }
}
