/*
 * Binds VistaEncuestaPuntuacion's toolbar field to the view with id R.id.toolbar and clears it
 * again in unbind, following ButterKnife's Unbinder contract.
 */
package com.Zaltalin.TgApp.Encuestas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class VistaEncuestaPuntuacion_ViewBinding implements Unbinder {
  private VistaEncuestaPuntuacion target;

  @UiThread
  public VistaEncuestaPuntuacion_ViewBinding(VistaEncuestaPuntuacion target) {
    // When no source view is given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VistaEncuestaPuntuacion_ViewBinding(VistaEncuestaPuntuacion target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or has another type, and names the field
    // in its message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VistaEncuestaPuntuacion target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
