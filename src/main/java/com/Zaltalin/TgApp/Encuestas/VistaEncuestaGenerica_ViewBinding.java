/*
 * Binds the survey activity's toolbar field to the R.id.toolbar view, found in the window or in a
 * given root view, and nulls that field again on unbind.
 */
package com.Zaltalin.TgApp.Encuestas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class VistaEncuestaGenerica_ViewBinding implements Unbinder {
  private VistaEncuestaGenerica target;

  @UiThread
  public VistaEncuestaGenerica_ViewBinding(VistaEncuestaGenerica target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VistaEncuestaGenerica_ViewBinding(VistaEncuestaGenerica target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VistaEncuestaGenerica target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared the
    // reference before nulling the toolbar field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
