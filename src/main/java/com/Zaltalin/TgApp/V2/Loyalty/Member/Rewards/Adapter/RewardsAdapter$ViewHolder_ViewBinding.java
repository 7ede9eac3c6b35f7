/*
 * Connects a RewardsAdapter.ViewHolder to the four child views of one inflated row, and later
 * disconnects it. The constructor looks up each view by id in the source view and stores it on the
 * holder. unbind clears those references, and only its first call succeeds.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class RewardsAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private RewardsAdapter.ViewHolder target;

  @UiThread
  public RewardsAdapter$ViewHolder_ViewBinding(RewardsAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType finds the id and casts the view to the given class. The quoted field
    // name is what its error message reports when the view is absent or has another type.
    target.iv_selectorStatus = Utils.findRequiredViewAsType(source, R.id.iv_selectorStatus, "field 'iv_selectorStatus'", ImageView.class);
    target.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
    target.tv_subtitle_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_item_1, "field 'tv_subtitle_item_1'", TextView.class);
    target.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsAdapter.ViewHolder target = this.target;
    // A repeated call fails here instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_selectorStatus = null;
    target.tv_title_item_1 = null;
    target.tv_subtitle_item_1 = null;
    target.tv_value_item_1 = null;
  }
}
