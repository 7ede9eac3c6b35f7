/*
 * ButterKnife binding that fills the test screen's toolbar field, looking it up in the window's
 * decor view or in a given view; unbind nulls the field and the stored target.
 */
package com.Zaltalin.TgApp.Salud.TestMedicion;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FichaTestMedicion_ViewBinding implements Unbinder {
  private FichaTestMedicion target;

  @UiThread
  public FichaTestMedicion_ViewBinding(FichaTestMedicion target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FichaTestMedicion_ViewBinding(FichaTestMedicion target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FichaTestMedicion target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
