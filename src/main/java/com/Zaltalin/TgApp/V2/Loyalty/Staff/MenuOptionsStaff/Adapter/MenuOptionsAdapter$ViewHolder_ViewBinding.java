/*
 * Generated-style ButterKnife binder for one menu-row holder: the constructor looks up the icon
 * and title views inside the row view and stores them on the holder, and unbind() sets both fields
 * back to null. Each binder can be unbound once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.MenuOptionsStaff.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class MenuOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private MenuOptionsAdapter.ViewHolder target;

    @UiThread
    public MenuOptionsAdapter$ViewHolder_ViewBinding(MenuOptionsAdapter.ViewHolder target, View source) {
        this.target = target;

        // A "required" lookup fails at bind time if the row layout lacks this id or the view is
        // not of the given type, so both views must exist in the inflated row.
        target.iv_icMenu = Utils.findRequiredViewAsType(source, R.id.iv_icMenu, "field 'iv_icMenu'", ImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MenuOptionsAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a second unbind() finds null and throws
        // instead of silently succeeding.
        this.target = null;

        target.iv_icMenu = null;
        target.tv_title = null;
    }
}
