/*
 * Fills the toolbar field of FichaParQ from a view tree, by default the window's decor view.
 * unbind clears the field and throws IllegalStateException if bindings were already cleared.
 */
package com.Zaltalin.TgApp.Salud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FichaParQ_ViewBinding implements Unbinder {
  private FichaParQ target;

  @UiThread
  public FichaParQ_ViewBinding(FichaParQ target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FichaParQ_ViewBinding(FichaParQ target, View source) {
    this.target = target;

    // Throws if no Toolbar with id toolbar is found under source.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FichaParQ target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
