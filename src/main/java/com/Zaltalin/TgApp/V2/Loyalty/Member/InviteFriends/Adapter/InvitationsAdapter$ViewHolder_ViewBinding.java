/*
 * Binds the five text views of one invitations row to an InvitationsAdapter.ViewHolder and clears
 * them again on unbind. unbind has the same once-only rule as the activity binding: it clears the
 * target first, so a second call throws IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.InviteFriends.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class InvitationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitationsAdapter.ViewHolder target;

  /**
   * There is no one-argument form; the row view passed as source is the only lookup root, so each
   * of the five ids must exist in the row layout or the required lookup throws.
   */
  @UiThread
  public InvitationsAdapter$ViewHolder_ViewBinding(InvitationsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_subtitle_expire = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_expire, "field 'tv_subtitle_expire'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationsAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so a repeated unbind is caught by the check above.
    this.target = null;

    target.tv_email = null;
    target.tv_title = null;
    target.tv_subtitle = null;
    target.tv_date = null;
    target.tv_subtitle_expire = null;
  }
}
