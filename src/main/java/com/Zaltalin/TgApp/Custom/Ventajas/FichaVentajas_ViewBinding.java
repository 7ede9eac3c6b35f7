/*
 * Connects the toolbar field of FichaVentajas to the layout view with id toolbar and disconnects
 * it on unbind. The one-argument constructor searches the activity's decor view. unbind works only
 * once; a second call throws IllegalStateException.
 */
package com.Zaltalin.TgApp.Custom.Ventajas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FichaVentajas_ViewBinding implements Unbinder {
  private FichaVentajas target;

  @UiThread
  public FichaVentajas_ViewBinding(FichaVentajas target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FichaVentajas_ViewBinding(FichaVentajas target, View source) {
    this.target = target;

    // Fails with the field name in the message when the view is missing or is not a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper public void unbind() {
    FichaVentajas target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
