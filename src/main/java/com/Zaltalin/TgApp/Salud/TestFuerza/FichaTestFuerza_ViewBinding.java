/*
 * Links FichaTestFuerza's toolbar field to the view with id toolbar, and clears that field on
 * unbind. ButterKnife.bind(this, this) in the activity creates an instance of this class.
 */
package com.Zaltalin.TgApp.Salud.TestFuerza;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FichaTestFuerza_ViewBinding implements Unbinder {
  private FichaTestFuerza target;

  @UiThread public FichaTestFuerza_ViewBinding(FichaTestFuerza target) {
    // Uses the window's decor view as the search root, so the whole activity layout is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread public FichaTestFuerza_ViewBinding(FichaTestFuerza target, View source) {
    this.target = target;

    // Throws if no view with that id exists or if it is not a Toolbar. The quoted text names the
    // field in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override @CallSuper public void unbind() {
    FichaTestFuerza target = this.target;
    // unbind works once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
