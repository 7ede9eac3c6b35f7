/*
 * Binds the activity's toolbar field to the view with id toolbar, and clears it on unbind. The
 * one-argument constructor searches the window's decor view; the other searches the given root.
 * Either one throws if the view is missing or is not a Toolbar. A second unbind call throws
 * IllegalStateException.
 */
package com.Zaltalin.TgApp.Salud.LeyendaTest;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FichaLeyendaTestGenerica_ViewBinding implements Unbinder {
  private FichaLeyendaTestGenerica target;

  @UiThread
  public FichaLeyendaTestGenerica_ViewBinding(FichaLeyendaTestGenerica target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FichaLeyendaTestGenerica_ViewBinding(FichaLeyendaTestGenerica target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FichaLeyendaTestGenerica target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
