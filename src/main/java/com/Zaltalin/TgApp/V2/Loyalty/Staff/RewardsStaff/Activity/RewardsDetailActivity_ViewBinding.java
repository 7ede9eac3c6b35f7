/*
 * Assigns each view field of RewardsDetailActivity from the view with the matching id and clears
 * them again on unbind. The one-argument constructor searches the activity window's decor view,
 * the two-argument one any given root. Utils.findRequiredViewAsType throws an
 * IllegalStateException naming the field when a view is missing or of another type, so a layout
 * lacking any of these ids fails when binding. unbind nulls all fifteen fields and may run only
 * once per binding.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.RewardsStaff.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.Premios.PogressBarCopaPremios;
import com.proyecto.mygofit.R;

public class RewardsDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the bindings are already gone.
   */
  private RewardsDetailActivity target;

  @UiThread
  public RewardsDetailActivity_ViewBinding(RewardsDetailActivity target) {
    // The decor view covers the whole window, so setContentView must have run first, as it does in
    // onCreate before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RewardsDetailActivity_ViewBinding(RewardsDetailActivity target, View source) {
    this.target = target;

    // The quoted field name is used only in the error message when the lookup fails.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.sv_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sv_view'", ScrollView.class);
    target.tv_titleHeaderPointer = Utils.findRequiredViewAsType(source, R.id.tv_titleHeaderPointer, "field 'tv_titleHeaderPointer'", TextView.class);
    target.tv_titleRewards = Utils.findRequiredViewAsType(source, R.id.tv_titleRewards, "field 'tv_titleRewards'", TextView.class);
    target.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    target.pb_progressCup = Utils.findRequiredViewAsType(source, R.id.pb_progressCup, "field 'pb_progressCup'", PogressBarCopaPremios.class);
    target.tv_enoughPoints = Utils.findRequiredViewAsType(source, R.id.tv_enoughPoints, "field 'tv_enoughPoints'", TextView.class);
    target.tv_pointsNeeded = Utils.findRequiredViewAsType(source, R.id.tv_pointsNeeded, "field 'tv_pointsNeeded'", TextView.class);
    target.tv_unitsAvailable = Utils.findRequiredViewAsType(source, R.id.tv_unitsAvailable, "field 'tv_unitsAvailable'", TextView.class);
    target.tv_valueUnitsAvailable = Utils.findRequiredViewAsType(source, R.id.tv_valueUnitsAvailable, "field 'tv_valueUnitsAvailable'", TextView.class);
    target.btn_exchangeAward = Utils.findRequiredViewAsType(source, R.id.btn_exchangeAward, "field 'btn_exchangeAward'", Button.class);
    target.btn_cancelRewardsAward = Utils.findRequiredViewAsType(source, R.id.btn_cancelRewardsAward, "field 'btn_cancelRewardsAward'", Button.class);
    target.tv_titleExclusiveRewards = Utils.findRequiredViewAsType(source, R.id.tv_titleExclusiveRewards, "field 'tv_titleExclusiveRewards'", TextView.class);
    target.lv_rewardsLevel = Utils.findRequiredViewAsType(source, R.id.lv_rewardsLevel, "field 'lv_rewardsLevel'", ListView.class);
    target.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RewardsDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected even if the activity object is
    // still held.
    target.toolbar = null;
    target.sv_view = null;
    target.tv_titleHeaderPointer = null;
    target.tv_titleRewards = null;
    target.tv_points = null;
    target.pb_progressCup = null;
    target.tv_enoughPoints = null;
    target.tv_pointsNeeded = null;
    target.tv_unitsAvailable = null;
    target.tv_valueUnitsAvailable = null;
    target.btn_exchangeAward = null;
    target.btn_cancelRewardsAward = null;
    target.tv_titleExclusiveRewards = null;
    target.lv_rewardsLevel = null;
    target.separator = null;
  }
}
