/*
 * Connects the activity's toolbar field to its view for ButterKnife. The one-argument constructor
 * searches the window's decor view, and the lookup throws if no toolbar view exists. unbind clears
 * the field and forgets the target.
 */
package com.Zaltalin.TgApp.Salud.Seguimiento;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FichaLectorPdf_ViewBinding implements Unbinder {
  private FichaLectorPdf target;

  @UiThread
  public FichaLectorPdf_ViewBinding(FichaLectorPdf target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FichaLectorPdf_ViewBinding(FichaLectorPdf target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FichaLectorPdf target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
