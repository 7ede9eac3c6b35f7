/*
 * Fills and clears the bound view fields of SummaryWorkoutActivity. The one-argument constructor
 * searches from the activity's window decor view; the two-argument one looks up each id under the
 * given root and assigns the result straight into the activity's package-private fields. unbind
 * drops the activity and nulls every field, and it can run only once per binding.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SummaryWorkoutActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private SummaryWorkoutActivity target;

  @UiThread
  public SummaryWorkoutActivity_ViewBinding(SummaryWorkoutActivity target) {
    // The decor view is the window's root, so every view set by setContentView lies below it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SummaryWorkoutActivity_ViewBinding(SummaryWorkoutActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view is not of the given class,
    // and the quoted field name goes into that message. The assignments run in order, so a failure
    // leaves the earlier fields set and the later ones untouched.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_titleHeader = Utils.findRequiredViewAsType(source, R.id.tv_titleHeader, "field 'tv_titleHeader'", TextView.class);
    target.tv_session = Utils.findRequiredViewAsType(source, R.id.tv_session, "field 'tv_session'", TextView.class);
    target.tv_titleSummary = Utils.findRequiredViewAsType(source, R.id.tv_titleSummary, "field 'tv_titleSummary'", TextView.class);
    target.tv_activeTime = Utils.findRequiredViewAsType(source, R.id.tv_activeTime, "field 'tv_activeTime'", TextView.class);
    target.tv_activeTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_activeTimeValue, "field 'tv_activeTimeValue'", TextView.class);
    target.tv_kcal = Utils.findRequiredViewAsType(source, R.id.tv_kcal, "field 'tv_kcal'", TextView.class);
    target.tv_kcalValue = Utils.findRequiredViewAsType(source, R.id.tv_kcalValue, "field 'tv_kcalValue'", TextView.class);
    target.tv_frecuency = Utils.findRequiredViewAsType(source, R.id.tv_frecuency, "field 'tv_frecuency'", TextView.class);
    target.tv_frecuencyValue = Utils.findRequiredViewAsType(source, R.id.tv_frecuencyValue, "field 'tv_frecuencyValue'", TextView.class);
    target.tv_getLevel = Utils.findRequiredViewAsType(source, R.id.tv_getLevel, "field 'tv_getLevel'", TextView.class);
    target.pb_level = Utils.findRequiredViewAsType(source, R.id.pb_level, "field 'pb_level'", ProgressBar.class);
    target.tv_levelValue = Utils.findRequiredViewAsType(source, R.id.tv_levelValue, "field 'tv_levelValue'", TextView.class);
    target.tv_subtitleLevel = Utils.findRequiredViewAsType(source, R.id.tv_subtitleLevel, "field 'tv_subtitleLevel'", TextView.class);
    target.tv_share = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tv_share'", TextView.class);
    target.iv_shareFacebook = Utils.findRequiredViewAsType(source, R.id.iv_shareFacebook, "field 'iv_shareFacebook'", ImageView.class);
    target.iv_shareWhatsapp = Utils.findRequiredViewAsType(source, R.id.iv_shareWhatsapp, "field 'iv_shareWhatsapp'", ImageView.class);
    target.btn_nextSession = Utils.findRequiredViewAsType(source, R.id.btn_nextSession, "field 'btn_nextSession'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SummaryWorkoutActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is dropped before the fields are cleared, so afterwards the binding keeps no
    // reference to the activity.
    this.target = null;

    // Nulling each field releases the views even if the activity object itself is still
    // referenced.
    target.toolbar = null;
    target.tv_titleHeader = null;
    target.tv_session = null;
    target.tv_titleSummary = null;
    target.tv_activeTime = null;
    target.tv_activeTimeValue = null;
    target.tv_kcal = null;
    target.tv_kcalValue = null;
    target.tv_frecuency = null;
    target.tv_frecuencyValue = null;
    target.tv_getLevel = null;
    target.pb_level = null;
    target.tv_levelValue = null;
    target.tv_subtitleLevel = null;
    target.tv_share = null;
    target.iv_shareFacebook = null;
    target.iv_shareWhatsapp = null;
    target.btn_nextSession = null;
  }
}
