/*
 * Binds PremiosFragment's tabs and pager fields from a view by id and clears them again on unbind.
 */
package com.Zaltalin.TgApp;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.proyecto.mygofit.R;

public class PremiosFragment_ViewBinding implements Unbinder {
  private PremiosFragment target;

  @UiThread
  public PremiosFragment_ViewBinding(PremiosFragment target, View source) {
    this.target = target;

    // Required lookups: ButterKnife's Utils throws when the id is absent or the view has another
    // type, naming the field in the message.
    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CustomTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PremiosFragment target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;
    target.pager = null;
  }
}
