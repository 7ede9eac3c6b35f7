/*
 * isStaffLogin returns nothing, while isMenuOnlyLoyalty is the only method that lets the caller
 * query the view.
 */
package com.Zaltalin.TgApp;

import android.support.v4.app.Fragment;

import com.Zaltalin.TgApp.V2.Tutorials.Data.TutorialsPermissions;

import java.util.ArrayList;

/**
 * View of the tutorial host shown after a member's login, fed by PermissionsPresenter2.
 */
public interface LoginUserView {

    void onPermissionsLoaded(TutorialsPermissions permissions);

    void showPages(ArrayList<Fragment> fragments);

    void isStaffLogin();

    boolean isMenuOnlyLoyalty();
}
