/*
 * Connects each @BindView field of SponsoredActivity to its view in the inflated layout, and
 * clears them again on unbind. The one-argument constructor looks the views up under the activity
 * window's decor view, so setContentView must already have run; the two-argument form accepts any
 * root view. Each lookup throws if the id is absent or the view has another class, so the layout
 * and the field types must stay in step.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SponsoredActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses null as its cleared marker.
   */
  private SponsoredActivity target;

  @UiThread
  public SponsoredActivity_ViewBinding(SponsoredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SponsoredActivity_ViewBinding(SponsoredActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the exception thrown when the view is missing or has
    // the wrong class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sv_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sv_view'", ScrollView.class);
    target.tv_titleHeader = Utils.findRequiredViewAsType(source, R.id.tv_titleHeader, "field 'tv_titleHeader'", TextView.class);
    target.tv_countInvitationsAvailable = Utils.findRequiredViewAsType(source, R.id.tv_countInvitationsAvailable, "field 'tv_countInvitationsAvailable'", TextView.class);
    target.tv_invitations = Utils.findRequiredViewAsType(source, R.id.tv_invitations, "field 'tv_invitations'", TextView.class);
    target.tv_available = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tv_available'", TextView.class);
    target.tv_countInvitationsBonus = Utils.findRequiredViewAsType(source, R.id.tv_countInvitationsBonus, "field 'tv_countInvitationsBonus'", TextView.class);
    target.tv_invitationsBonus = Utils.findRequiredViewAsType(source, R.id.tv_invitationsBonus, "field 'tv_invitationsBonus'", TextView.class);
    target.tv_bonus = Utils.findRequiredViewAsType(source, R.id.tv_bonus, "field 'tv_bonus'", TextView.class);
    target.btn_invitations = Utils.findRequiredViewAsType(source, R.id.btn_invitations, "field 'btn_invitations'", Button.class);
    target.btn_getInvitations = Utils.findRequiredViewAsType(source, R.id.btn_getInvitations, "field 'btn_getInvitations'", Button.class);
    target.tv_valuePoints = Utils.findRequiredViewAsType(source, R.id.tv_valuePoints, "field 'tv_valuePoints'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.btn_invitationsSent = Utils.findRequiredViewAsType(source, R.id.btn_invitationsSent, "field 'btn_invitationsSent'", Button.class);
    target.container_btn_get_invitations = Utils.findRequiredViewAsType(source, R.id.container_btn_get_invitations, "field 'container_btn_get_invitations'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SponsoredActivity target = this.target;
    // A second unbind throws IllegalStateException instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding no longer holds the activity.
    this.target = null;

    // Nulling each field drops the activity's references to its views; any field read after this
    // gives null.
    target.toolbar = null;
    target.sv_view = null;
    target.tv_titleHeader = null;
    target.tv_countInvitationsAvailable = null;
    target.tv_invitations = null;
    target.tv_available = null;
    target.tv_countInvitationsBonus = null;
    target.tv_invitationsBonus = null;
    target.tv_bonus = null;
    target.btn_invitations = null;
    target.btn_getInvitations = null;
    target.tv_valuePoints = null;
    target.tv_points = null;
    target.btn_invitationsSent = null;
    target.container_btn_get_invitations = null;
  }
}
