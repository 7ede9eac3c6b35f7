/*
 * Wires a GridViewMembersAdapter.ViewHolder to its cell. The constructor finds three views by id
 * in source, casts each one to its field type and assigns it; unbind then clears those fields and
 * the stored target.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Common.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class GridViewMembersAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GridViewMembersAdapter.ViewHolder target;

  @UiThread
  public GridViewMembersAdapter$ViewHolder_ViewBinding(GridViewMembersAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_members = Utils.findRequiredViewAsType(source, R.id.iv_members, "field 'iv_members'", CircleImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridViewMembersAdapter.ViewHolder target = this.target;
    // A second call to unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_members = null;
    target.tv_title = null;
    target.tv_value = null;
  }
}
