/*
 * Links the toolbar field of a NuestroEquipo to its view and clears it again in unbind. When no
 * root view is given, the search uses the activity's decor view.
 */
package com.Zaltalin.TgApp.Custom.Equipo;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class NuestroEquipo_ViewBinding implements Unbinder {
  private NuestroEquipo target;

  @UiThread
  public NuestroEquipo_ViewBinding(NuestroEquipo target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NuestroEquipo_ViewBinding(NuestroEquipo target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NuestroEquipo target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
