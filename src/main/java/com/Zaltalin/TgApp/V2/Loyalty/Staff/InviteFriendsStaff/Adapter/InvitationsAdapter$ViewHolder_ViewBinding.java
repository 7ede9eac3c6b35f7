/*
 * Binds the five TextViews of one invitation row into an InvitationsAdapter.ViewHolder and clears
 * them on unbind. Each lookup throws if the row layout lacks the id or the view is not a TextView.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.InviteFriendsStaff.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class InvitationsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private InvitationsAdapter.ViewHolder holder;

  @UiThread
  public InvitationsAdapter$ViewHolder_ViewBinding(InvitationsAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    holder.tv_email = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tv_email'", TextView.class);
    holder.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    holder.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    holder.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    holder.tv_subtitle_expire = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_expire, "field 'tv_subtitle_expire'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationsAdapter.ViewHolder holder = this.holder;
    // Unbinding twice throws IllegalStateException, because holder is null after the first call.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.tv_email = null;
    holder.tv_title = null;
    holder.tv_subtitle = null;
    holder.tv_date = null;
    holder.tv_subtitle_expire = null;
  }
}
