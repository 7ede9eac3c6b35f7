/*
 * ButterKnife-style binder for the staff points fragment: the constructor finds the
 * CustomTabLayout in the root view and assigns it to the fragment's tabs field, and unbind()
 * clears it.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuTabsStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.proyecto.mygofit.R;

public class StaffPointsFragment_ViewBinding implements Unbinder {
    private StaffPointsFragment target;

    @UiThread
    public StaffPointsFragment_ViewBinding(StaffPointsFragment target, View source) {
        this.target = target;

        // Fails at bind time if R.id.tabs is missing or is not a CustomTabLayout, which the
        // fragment's setupPager relies on.
        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CustomTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StaffPointsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the field, so unbinding twice throws IllegalStateException.
        this.target = null;

        target.tabs = null;
    }
}
