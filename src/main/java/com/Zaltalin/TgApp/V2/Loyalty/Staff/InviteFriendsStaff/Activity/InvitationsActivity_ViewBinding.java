/*
 * Sets and clears the toolbar field of an InvitationsActivity by looking up R.id.toolbar under a
 * root view, which defaults to the activity's window decor view.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class InvitationsActivity_ViewBinding implements Unbinder {
    private InvitationsActivity target;

    @UiThread
    public InvitationsActivity_ViewBinding(InvitationsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public InvitationsActivity_ViewBinding(InvitationsActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InvitationsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target before clearing the field makes any second unbind hit the guard
        // above and throw.
        this.target = null;

        target.toolbar = null;
    }
}
