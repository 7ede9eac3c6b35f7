/*
 * Binds ListadoInstalaciones' toolbar field to the view with id toolbar under a root view, and
 * sets it back to null in unbind. The binding fails when that id is absent or is not a Toolbar.
 */
package com.Zaltalin.TgApp.Custom.Instalaciones;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ListadoInstalaciones_ViewBinding implements Unbinder {
  private ListadoInstalaciones target;

  @UiThread
  public ListadoInstalaciones_ViewBinding(ListadoInstalaciones target) {
    // The window's decor view is the root, so the toolbar is searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListadoInstalaciones_ViewBinding(ListadoInstalaciones target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListadoInstalaciones target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
