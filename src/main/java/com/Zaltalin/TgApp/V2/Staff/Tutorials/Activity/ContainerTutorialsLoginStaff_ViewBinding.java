/*
 * Assigns the activity's indicator and pager fields from the layout and clears them again on
 * unbind.
 */
package com.Zaltalin.TgApp.V2.Staff.Tutorials.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.ViewPagerIndicator.CirclePageIndicator;
import com.proyecto.mygofit.R;

public class ContainerTutorialsLoginStaff_ViewBinding implements Unbinder {
  private ContainerTutorialsLoginStaff target;

  @UiThread
  public ContainerTutorialsLoginStaff_ViewBinding(ContainerTutorialsLoginStaff target) {
    // Uses the window's decor view as the lookup root, so it works only after setContentView has
    // installed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContainerTutorialsLoginStaff_ViewBinding(ContainerTutorialsLoginStaff target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the requested
    // class.
    target.indicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'indicator'", CirclePageIndicator.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerTutorialsLoginStaff target = this.target;
    // Reads target into a local before nulling the field; a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.indicator = null;
    target.pager = null;
  }
}
