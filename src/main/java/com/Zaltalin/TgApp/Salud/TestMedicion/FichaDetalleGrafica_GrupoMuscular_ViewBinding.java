/*
 * ButterKnife binding that fills the chart activity's toolbar field. The one-argument constructor
 * searches the window's decor view and the two-argument one searches the given view; unbind nulls
 * the field and the stored target.
 */
package com.Zaltalin.TgApp.Salud.TestMedicion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FichaDetalleGrafica_GrupoMuscular_ViewBinding implements Unbinder {
  private FichaDetalleGrafica_GrupoMuscular target;

  @UiThread
  public FichaDetalleGrafica_GrupoMuscular_ViewBinding(FichaDetalleGrafica_GrupoMuscular target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FichaDetalleGrafica_GrupoMuscular_ViewBinding(FichaDetalleGrafica_GrupoMuscular target,
      View source) {
    this.target = target;

    // Throws if no view with this id exists or it is not a Toolbar, naming the field in the
    // message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FichaDetalleGrafica_GrupoMuscular target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
