/*
 * Links an Activity_Concurso_Ver_Premios to its toolbar. The constructor writes the found Toolbar
 * into the activity's toolbar field. unbind nulls both that field and this object's target, and a
 * second call throws IllegalStateException.
 */
package com.Zaltalin.TgApp.Premios.Concurso;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class Activity_Concurso_Ver_Premios_ViewBinding implements Unbinder {
  private Activity_Concurso_Ver_Premios target;

  @UiThread
  public Activity_Concurso_Ver_Premios_ViewBinding(Activity_Concurso_Ver_Premios target) {
    // The window's decor view is the root that is searched for the toolbar.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public Activity_Concurso_Ver_Premios_ViewBinding(Activity_Concurso_Ver_Premios target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Activity_Concurso_Ver_Premios target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
  }
}
