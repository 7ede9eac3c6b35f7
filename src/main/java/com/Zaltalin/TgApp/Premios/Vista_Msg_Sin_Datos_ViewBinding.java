/*
 * Binds the toolbar field of Vista_Msg_Sin_Datos to the view with id R.id.toolbar, searching the
 * window's decor view when no source view is given. unbind clears that field again.
 */
package com.Zaltalin.TgApp.Premios;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class Vista_Msg_Sin_Datos_ViewBinding implements Unbinder {
  private Vista_Msg_Sin_Datos target;

  @UiThread
  public Vista_Msg_Sin_Datos_ViewBinding(Vista_Msg_Sin_Datos target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Vista_Msg_Sin_Datos_ViewBinding(Vista_Msg_Sin_Datos target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is missing or is not a Toolbar, naming the field
    // in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Vista_Msg_Sin_Datos target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
