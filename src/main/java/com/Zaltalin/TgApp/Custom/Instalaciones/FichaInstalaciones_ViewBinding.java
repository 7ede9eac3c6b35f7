/*
 * Binds FichaInstalaciones' toolbar and appbarlayout fields to views found under a root view, and
 * sets both back to null in unbind. The fields must exist in the layout; findRequiredViewAsType
 * fails when an id is absent or has another type.
 */
package com.Zaltalin.TgApp.Custom.Instalaciones;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FichaInstalaciones_ViewBinding implements Unbinder {
  private FichaInstalaciones target;

  @UiThread
  public FichaInstalaciones_ViewBinding(FichaInstalaciones target) {
    // Uses the window's decor view as the root, so both views are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FichaInstalaciones_ViewBinding(FichaInstalaciones target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbarlayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'appbarlayout'", AppBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FichaInstalaciones target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.appbarlayout = null;
  }
}
