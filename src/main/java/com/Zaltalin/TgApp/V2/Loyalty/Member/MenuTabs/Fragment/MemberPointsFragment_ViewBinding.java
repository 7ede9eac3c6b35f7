/*
 * ButterKnife view binding for MemberPointsFragment. The constructor finds R.id.tabs in the given
 * view and stores it as a CustomTabLayout, throwing if it is absent or of another type. unbind
 * nulls the field and the target, so a second call throws IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.MenuTabs.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.proyecto.mygofit.R;

public class MemberPointsFragment_ViewBinding implements Unbinder
{
    private MemberPointsFragment target;

    @UiThread
    public MemberPointsFragment_ViewBinding(MemberPointsFragment target, View source)
    {
        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CustomTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        MemberPointsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
    }
}
