/*
 * Links the monitor-list activity's toolbar field to the R.id.toolbar view, and clears that link
 * on unbind.
 */
package com.Zaltalin.TgApp.Encuestas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class VistaEncuestaListadoMonitores_ViewBinding implements Unbinder {
  private VistaEncuestaListadoMonitores target;

  @UiThread
  public VistaEncuestaListadoMonitores_ViewBinding(VistaEncuestaListadoMonitores target) {
    // Without a root view, lookup runs against the window decor view, so the activity's content
    // must already be set, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VistaEncuestaListadoMonitores_ViewBinding(VistaEncuestaListadoMonitores target,
      View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VistaEncuestaListadoMonitores target = this.target;
    // A repeated unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
