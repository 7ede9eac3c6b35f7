package com.Zaltalin.TgApp.Encuestas;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

/**
 * Sets the class-opinion activity's toolbar field from the R.id.toolbar view, and nulls it again
 * when unbound.
 */
public class VistaEncuestaOpinionClase_ViewBinding implements Unbinder {
  private VistaEncuestaOpinionClase target;

  @UiThread
  public VistaEncuestaOpinionClase_ViewBinding(VistaEncuestaOpinionClase target) {
    // The lookup falls back to the window decor view, which requires the activity's layout to be
    // in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VistaEncuestaOpinionClase_ViewBinding(VistaEncuestaOpinionClase target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VistaEncuestaOpinionClase target = this.target;
    // Unbinding twice throws, since the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
