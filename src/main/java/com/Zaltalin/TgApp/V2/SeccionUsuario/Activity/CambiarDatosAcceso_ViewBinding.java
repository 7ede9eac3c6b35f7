/*
 * Looks up the toolbar view of a CambiarDatosAcceso and assigns it to the activity's toolbar
 * field, then clears it again on unbind. The one-argument constructor searches from the window's
 * decor view. unbind works only once: it nulls its target, so a second call throws
 * IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.SeccionUsuario.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class CambiarDatosAcceso_ViewBinding implements Unbinder {
  private CambiarDatosAcceso target;

  @UiThread
  public CambiarDatosAcceso_ViewBinding(CambiarDatosAcceso target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CambiarDatosAcceso_ViewBinding(CambiarDatosAcceso target, View source) {
    this.target = target;

    // Throws if no view with this id exists in source or if it is not a Toolbar; the message names
    // the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CambiarDatosAcceso target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
