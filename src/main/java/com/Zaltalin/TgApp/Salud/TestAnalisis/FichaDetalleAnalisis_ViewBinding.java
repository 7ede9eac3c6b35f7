/*
 * Generated ButterKnife binder that finds the activity's toolbar in its window and stores it in
 * the toolbar field, then clears that field again on unbind.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FichaDetalleAnalisis_ViewBinding implements Unbinder {
  private FichaDetalleAnalisis activity;

  @UiThread
  public FichaDetalleAnalisis_ViewBinding(FichaDetalleAnalisis fichaDetalleAnalisis) {
    // With no view given, the window's decor view is searched.
    this(fichaDetalleAnalisis, fichaDetalleAnalisis.getWindow().getDecorView());
  }

  @UiThread
  public FichaDetalleAnalisis_ViewBinding(FichaDetalleAnalisis activity, View view) {
    this.activity = activity;

    // Throws if no Toolbar with this id is found, so a layout without one fails at bind time.
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FichaDetalleAnalisis target = this.activity;
    // A second unbind throws, because the first one cleared the activity reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    target.toolbar = null;
  }
}
