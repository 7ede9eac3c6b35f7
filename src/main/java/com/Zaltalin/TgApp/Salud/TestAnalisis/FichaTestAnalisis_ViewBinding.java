/*
 * Attaches the activity's toolbar field to the R.id.toolbar view found under a root view, which
 * defaults to the window's decor view, and clears the field on unbind.
 */
package com.Zaltalin.TgApp.Salud.TestAnalisis;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FichaTestAnalisis_ViewBinding implements Unbinder {
  private FichaTestAnalisis target;

  @UiThread
  public FichaTestAnalisis_ViewBinding(FichaTestAnalisis target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FichaTestAnalisis_ViewBinding(FichaTestAnalisis target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no Toolbar with this id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FichaTestAnalisis target = this.target;
    // A second unbind throws because the target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
