/*
 * Connects ContainerTutorialsLoginUser's indicator and pager fields to views in its layout and
 * clears them again later. The one-argument constructor searches the activity window's decor view,
 * while the two-argument constructor searches a given root and assigns each field. unbind sets
 * both fields back to null. findRequiredViewAsType throws an exception naming the field when a
 * view is missing or has another type.
 */
package com.Zaltalin.TgApp.V2.Tutorials.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.proyecto.mygofit.R;

public class ContainerTutorialsLoginUser_ViewBinding implements Unbinder {
  private ContainerTutorialsLoginUser target;

  @UiThread
  public ContainerTutorialsLoginUser_ViewBinding(ContainerTutorialsLoginUser target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContainerTutorialsLoginUser_ViewBinding(ContainerTutorialsLoginUser target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerTutorialsLoginUser target = this.target;
    // target is cleared before the fields, so a second unbind finds null and throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.pager = null;
  }
}
