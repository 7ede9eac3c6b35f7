/*
 * Attaches the four views that ContainerInviteFriendsActivity annotates with BindView. The
 * constructor looks each one up by id under a root view and stores it in the activity's
 * package-private field, and unbind nulls those fields again. unbind may run once: the binder
 * forgets its target first, so a second call throws.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.proyecto.mygofit.R;

public class ContainerInviteFriendsActivity_ViewBinding implements Unbinder {
    private ContainerInviteFriendsActivity target;

    @UiThread
    public ContainerInviteFriendsActivity_ViewBinding(ContainerInviteFriendsActivity target) {
        // Searches the activity's window decor view, so the layout must already be set with
        // setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ContainerInviteFriendsActivity_ViewBinding(ContainerInviteFriendsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view is not of the given class;
        // the quoted field name goes into that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.btn_detail = Utils.findRequiredViewAsType(source, R.id.btn_detail, "field 'btn_detail'", Button.class);
        target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
        target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ContainerInviteFriendsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.btn_detail = null;
        target.indicator = null;
        target.pb_sync = null;
    }
}
