/*
 * Finds the toolbar and frame layout of ContainerWeighingsHistory by their ids, assigns them to
 * its @BindView fields, and nulls them on unbind.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.View.Activity.ContainerMyWeighings;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ContainerWeighingsHistory_ViewBinding implements Unbinder {
  private ContainerWeighingsHistory target;

  @UiThread
  public ContainerWeighingsHistory_ViewBinding(ContainerWeighingsHistory target) {
    // Searches the window's decor view, so the content layout has to be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContainerWeighingsHistory_ViewBinding(ContainerWeighingsHistory target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContainerWeighingsHistory target = this.target;
    // Clearing target first makes any second unbind call throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.frameLayout = null;
  }
}
