/*
 * Fills ListadoRecompensa's @BindView toolbar field and clears it on unbind. The one-argument
 * constructor searches the window's decor view, and findRequiredViewAsType fails when R.id.toolbar
 * is absent or isn't a Toolbar. unbind nulls target first, so calling it twice throws
 * IllegalStateException.
 */
package com.Zaltalin.TgApp.Premios.Recompensa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ListadoRecompensa_ViewBinding implements Unbinder {
  private ListadoRecompensa target;

  @UiThread
  public ListadoRecompensa_ViewBinding(ListadoRecompensa target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListadoRecompensa_ViewBinding(ListadoRecompensa target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListadoRecompensa target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
