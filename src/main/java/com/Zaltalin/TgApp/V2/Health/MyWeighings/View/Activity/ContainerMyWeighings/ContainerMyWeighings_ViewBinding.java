/*
 * Looks up the four views that ContainerMyWeighings declares with @BindView by their ids, writes
 * them into its fields, and clears those fields again on unbind.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.proyecto.mygofit.R;

public class ContainerMyWeighings_ViewBinding implements Unbinder {
  private ContainerMyWeighings target;

  @UiThread
  public ContainerMyWeighings_ViewBinding(ContainerMyWeighings target) {
    // Without an explicit root, the window's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContainerMyWeighings_ViewBinding(ContainerMyWeighings target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field when the id is absent or the
    // view has a different type.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CustomTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerMyWeighings target = this.target;
    // target is nulled first, so a second unbind call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view = null;
    target.toolbar = null;
    target.tabs = null;
    target.pager = null;
  }
}
