/*
 * Attaches the toolbar, the segmented radio group, both tab buttons and the invitations list of
 * SentInvitations by id under a root view. unbind clears all five fields plus its own target, and
 * may run only once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;
import com.proyecto.mygofit.R;

public class SentInvitations_ViewBinding implements Unbinder {
    private SentInvitations target;

    @UiThread
    public SentInvitations_ViewBinding(SentInvitations target) {
        // Uses the activity's window decor view as the search root, so setContentView has to run
        // first.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SentInvitations_ViewBinding(SentInvitations target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing or the view has another class, naming the field
        // in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.segment_text = Utils.findRequiredViewAsType(source, R.id.segment_text, "field 'segment_text'", SegmentedRadioGroup.class);
        target.radiobtn_pending = Utils.findRequiredViewAsType(source, R.id.radiobtn_pending, "field 'radiobtn_pending'", RadioButton.class);
        target.radiobtn_accepted = Utils.findRequiredViewAsType(source, R.id.radiobtn_accepted, "field 'radiobtn_accepted'", RadioButton.class);
        target.lv_invitations = Utils.findRequiredViewAsType(source, R.id.lv_invitations, "field 'lv_invitations'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SentInvitations target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Forgetting the target first makes a repeated unbind throw from the check above.
        this.target = null;

        target.toolbar = null;
        target.segment_text = null;
        target.radiobtn_pending = null;
        target.radiobtn_accepted = null;
        target.lv_invitations = null;
    }
}
