/*
 * Links every view field of RewardsDetailActivity to its view in the inflated layout, and later
 * clears those fields again. The one-argument constructor searches from the window's decor view
 * and passes that view on to the two-argument constructor. The two-argument constructor assigns
 * all sixteen fields through Utils.findRequiredViewAsType. unbind sets the stored activity and
 * every field back to null, so each binding can be unbound only once.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.Rewards.Activity;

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
   * The activity whose fields this binding fills. It is null after unbind, and that is how a
   * second unbind call is detected.
   */
  private RewardsDetailActivity activity;

  /**
   * The decor view is the root of the whole window, so the lookups reach both the toolbar and the
   * content. setContentView must have run first, or the required lookups fail.
   */
  @UiThread
  public RewardsDetailActivity_ViewBinding(RewardsDetailActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public RewardsDetailActivity_ViewBinding(RewardsDetailActivity activity, View source) {
    this.activity = activity;

    // Each lookup finds the id under source and casts the view to the given class. ButterKnife
    // throws when the id is missing or the view has another type, and its message names the quoted
    // field.
    activity.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.sv_view = Utils.findRequiredViewAsType(source, R.id.sv_view, "field 'sv_view'", ScrollView.class);
    activity.tv_titleHeaderPointer = Utils.findRequiredViewAsType(source, R.id.tv_titleHeaderPointer, "field 'tv_titleHeaderPointer'", TextView.class);
    activity.tv_titleRewards = Utils.findRequiredViewAsType(source, R.id.tv_titleRewards, "field 'tv_titleRewards'", TextView.class);
    activity.tv_points = Utils.findRequiredViewAsType(source, R.id.tv_points, "field 'tv_points'", TextView.class);
    // The layout's pb_progressCup view must be a PogressBarCopaPremios, or the cast check throws
    // here.
    activity.pb_progressCup = Utils.findRequiredViewAsType(source, R.id.pb_progressCup, "field 'pb_progressCup'", PogressBarCopaPremios.class);
    activity.tv_enoughPoints = Utils.findRequiredViewAsType(source, R.id.tv_enoughPoints, "field 'tv_enoughPoints'", TextView.class);
    activity.tv_pointsNeeded = Utils.findRequiredViewAsType(source, R.id.tv_pointsNeeded, "field 'tv_pointsNeeded'", TextView.class);
    activity.tv_unitsAvailable = Utils.findRequiredViewAsType(source, R.id.tv_unitsAvailable, "field 'tv_unitsAvailable'", TextView.class);
    activity.tv_valueUnitsAvailable = Utils.findRequiredViewAsType(source, R.id.tv_valueUnitsAvailable, "field 'tv_valueUnitsAvailable'", TextView.class);
    activity.btn_exchangeAward = Utils.findRequiredViewAsType(source, R.id.btn_exchangeAward, "field 'btn_exchangeAward'", Button.class);
    activity.btn_cancelRewardsAward = Utils.findRequiredViewAsType(source, R.id.btn_cancelRewardsAward, "field 'btn_cancelRewardsAward'", Button.class);
    activity.separator = Utils.findRequiredViewAsType(source, R.id.separator, "field 'separator'", LinearLayout.class);
    activity.tv_titleExclusiveRewards = Utils.findRequiredViewAsType(source, R.id.tv_titleExclusiveRewards, "field 'tv_titleExclusiveRewards'", TextView.class);
    activity.lv_rewardsLevel = Utils.findRequiredViewAsType(source, R.id.lv_rewardsLevel, "field 'lv_rewardsLevel'", ListView.class);
    activity.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  /**
   * Any subclass that overrides unbind must call this version.
   */
  @Override
  @CallSuper
  public void unbind() {
    RewardsDetailActivity activity = this.activity;
    // A repeated call finds the activity already null and fails loudly instead of doing nothing.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Clearing the stored activity marks this binding as spent before its fields are released.
    this.activity = null;

    // After these lines, all sixteen view fields of the activity are null, so activity code that
    // reads them must not run after unbind.
    activity.toolbar = null;
    activity.sv_view = null;
    activity.tv_titleHeaderPointer = null;
    activity.tv_titleRewards = null;
    activity.tv_points = null;
    activity.pb_progressCup = null;
    activity.tv_enoughPoints = null;
    activity.tv_pointsNeeded = null;
    activity.tv_unitsAvailable = null;
    activity.tv_valueUnitsAvailable = null;
    activity.btn_exchangeAward = null;
    activity.btn_cancelRewardsAward = null;
    activity.separator = null;
    activity.tv_titleExclusiveRewards = null;
    activity.lv_rewardsLevel = null;
    activity.tv_description = null;
  }
}
