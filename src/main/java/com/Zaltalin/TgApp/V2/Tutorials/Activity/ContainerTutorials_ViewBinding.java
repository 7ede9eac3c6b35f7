/*
 * Connects ContainerTutorials' indicator and pager fields to their views and releases them again.
 * The one-argument constructor looks them up under the activity window's decor view; the
 * two-argument constructor uses a given root. A missing view, or one of the wrong type, throws an
 * exception that names the field. unbind nulls both fields.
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

public class ContainerTutorials_ViewBinding implements Unbinder {
  private ContainerTutorials target;

  @UiThread
  public ContainerTutorials_ViewBinding(ContainerTutorials target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContainerTutorials_ViewBinding(ContainerTutorials target, View source) {
    this.target = target;

    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerTutorials target = this.target;
    // The stored target is nulled first, so any later unbind call hits this check and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.pager = null;
  }
}
