/*
 * Finds ContainerTraining's tabs and pager in an inflated view by id and sets both back to null on
 * unbind.
 */
package com.Zaltalin.TgApp.V2.Training.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.proyecto.mygofit.R;

public class ContainerTraining_ViewBinding implements Unbinder {
  private ContainerTraining target;

  /**
   * Each lookup throws IllegalStateException if its id is missing from source or the view is of
   * the wrong type.
   */
  @UiThread
  public ContainerTraining_ViewBinding(ContainerTraining target, View source) {
    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CustomTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerTraining target = this.target;
    // A second unbind throws here, because the target reference is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
