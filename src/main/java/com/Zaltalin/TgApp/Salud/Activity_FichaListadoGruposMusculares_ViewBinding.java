/*
 * Fills the toolbar field of Activity_FichaListadoGruposMusculares from a view tree and clears it
 * again. The one-argument constructor searches the window's decor view. unbind nulls the field and
 * throws IllegalStateException if it is called a second time.
 */
package com.Zaltalin.TgApp.Salud;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class Activity_FichaListadoGruposMusculares_ViewBinding implements Unbinder {
  private Activity_FichaListadoGruposMusculares target;

  @UiThread
  public Activity_FichaListadoGruposMusculares_ViewBinding(Activity_FichaListadoGruposMusculares target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_FichaListadoGruposMusculares_ViewBinding(Activity_FichaListadoGruposMusculares target,
      View source) {
    this.target = target;

    // Throws if no Toolbar with id toolbar exists under source.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_FichaListadoGruposMusculares target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
