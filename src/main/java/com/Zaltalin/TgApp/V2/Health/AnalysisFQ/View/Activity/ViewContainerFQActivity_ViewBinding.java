/*
 * Generated ButterKnife binder for ViewContainerFQActivity. The constructors look up viewPager,
 * indicator and pg_sync under a root view and assign them to the activity's fields, and unbind
 * nulls them again.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.proyecto.mygofit.R;

public class ViewContainerFQActivity_ViewBinding implements Unbinder {
  private ViewContainerFQActivity target;

  @UiThread
  public ViewContainerFQActivity_ViewBinding(ViewContainerFQActivity target) {
    // Binds against the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewContainerFQActivity_ViewBinding(ViewContainerFQActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.pg_sync = Utils.findRequiredViewAsType(source, R.id.pg_sync, "field 'pg_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewContainerFQActivity target = this.target;
    // A second unbind throws because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.indicator = null;
    target.pg_sync = null;
  }
}
