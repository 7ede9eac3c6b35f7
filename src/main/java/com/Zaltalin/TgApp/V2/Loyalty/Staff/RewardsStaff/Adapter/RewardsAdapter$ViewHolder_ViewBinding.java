/*
 * Binds a RewardsAdapter.ViewHolder to its row. The constructor looks up the status icon and three
 * text views by id in the inflated row and stores them in the holder's fields. unbind clears those
 * fields again.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class RewardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardsAdapter.ViewHolder target;

  @UiThread
  public RewardsAdapter$ViewHolder_ViewBinding(RewardsAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception that names the field if the id is missing from the row or
    // the view has another type.
    target.iv_selectorStatus = Utils.findRequiredViewAsType(source, R.id.iv_selectorStatus, "field 'iv_selectorStatus'", ImageView.class);
    target.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
    target.tv_subtitle_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_item_1, "field 'tv_subtitle_item_1'", TextView.class);
    target.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsAdapter.ViewHolder target = this.target;
    // Only the first call passes this check, because the next line clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_selectorStatus = null;
    target.tv_title_item_1 = null;
    target.tv_subtitle_item_1 = null;
    target.tv_value_item_1 = null;
  }
}
