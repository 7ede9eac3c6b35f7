/*
 * Reads tutorial permissions from a TutorialsPermissionsProvider it creates and passes them to a
 * login-user view in one synchronous step. release clears both references, after which
 * loadPermissions does nothing.
 */
package com.Zaltalin.TgApp;

import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialsPermissions;

public class PermissionsPresenter2 implements PresenterContract2 {
    private LoginUserView view;
    private PermissionsSource permissionsSource;

    public PermissionsPresenter2(LoginUserView view) {
        this.view = view;
        this.permissionsSource = new TutorialsPermissionsProvider();
    }

    @Override
    public void loadPermissions() {
        if (permissionsSource != null && view != null) {
            TutorialsPermissions permissions = permissionsSource.getPermissions();
            view.onPermissionsLoaded(permissions);
        }
    }

    @Override
    public void release() {
        if (view != null) {
            view = null;
        }
        if (permissionsSource != null) {
            permissionsSource = null;
        }
    }
}
