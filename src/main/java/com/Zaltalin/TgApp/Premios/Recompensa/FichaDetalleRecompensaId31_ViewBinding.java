/*
 * Fills FichaDetalleRecompensaId31's @BindView toolbar field and clears it on unbind. The
 * one-argument constructor searches the window's decor view, while the two-argument one searches
 * any given root. unbind nulls target first, so a second call throws IllegalStateException.
 */
package com.Zaltalin.TgApp.Premios.Recompensa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FichaDetalleRecompensaId31_ViewBinding implements Unbinder {
  private FichaDetalleRecompensaId31 target;

  @UiThread
  public FichaDetalleRecompensaId31_ViewBinding(FichaDetalleRecompensaId31 target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FichaDetalleRecompensaId31_ViewBinding(FichaDetalleRecompensaId31 target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when R.id.toolbar is missing from source or isn't a Toolbar.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FichaDetalleRecompensaId31 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
