/*
 * Looks up every view that a SponsoredActivity uses from one root view, stores each in the
 * matching activity field, and clears those fields again on unbind. The one-argument constructor
 * uses the window's decor view as that root, so it only finds the views after the activity's
 * content view has been set. Each lookup goes through ButterKnife's findRequiredViewAsType, which
 * throws when the id is missing or the view has another type, and uses the quoted field text in
 * the message. unbind works once: it clears the stored target first, so a second call throws.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SponsoredActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and reset to null by unbind; a null value means the bindings are
   * already cleared.
   */
  private SponsoredActivity target;

  @UiThread
  public SponsoredActivity_ViewBinding(SponsoredActivity target) {
    // The decor view is the root of the whole window, so every id in the activity's layout can be
    // reached from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SponsoredActivity_ViewBinding(SponsoredActivity target, View source) {
    // Kept so that unbind can later null the same fields on the same activity.
    this.target = target;

    // Each assignment happens right after its own lookup, so if an id is missing the exception
    // stops the constructor and the fields assigned before it stay set.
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
    target.tv_mySponsored = Utils.findRequiredViewAsType(source, R.id.tv_mySponsored, "field 'tv_mySponsored'", TextView.class);
    target.gd_sponsored = Utils.findRequiredViewAsType(source, R.id.gd_sponsored, "field 'gd_sponsored'", GridView.class);
    // This lookup needs a RelativeLayout; if the layout uses another view group under this id, the
    // type check throws.
    target.container_btn_get_invitations = Utils.findRequiredViewAsType(source, R.id.container_btn_get_invitations, "field 'container_btn_get_invitations'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local first, so it can be cleared before the views are released.
    SponsoredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind fails at the check above
    // instead of running again.
    this.target = null;

    // After this point the activity holds no references to its views, and any code that reads
    // these fields gets null.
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
    target.tv_mySponsored = null;
    target.gd_sponsored = null;
    target.container_btn_get_invitations = null;
  }
}
