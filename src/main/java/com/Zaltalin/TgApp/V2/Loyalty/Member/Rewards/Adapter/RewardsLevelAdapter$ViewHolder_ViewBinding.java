/*
 * Connects a RewardsLevelAdapter.ViewHolder to the single title TextView of one row. The
 * constructor finds the view by id and stores it on the holder. unbind clears both that field and
 * the target, so only the first unbind call succeeds.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class RewardsLevelAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RewardsLevelAdapter.ViewHolder target;

  @UiThread
  public RewardsLevelAdapter$ViewHolder_ViewBinding(RewardsLevelAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsLevelAdapter.ViewHolder target = this.target;
    // The target is null after an earlier unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
