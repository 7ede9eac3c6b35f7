/*
 * ButterKnife binder for QRActivity: the constructor finds main_layout in the source view, which
 * is the window's decor view by default, and stores it in the activity; unbind clears it.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class QRActivity_ViewBinding implements Unbinder {
  private QRActivity target;

  @UiThread
  public QRActivity_ViewBinding(QRActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QRActivity_ViewBinding(QRActivity target, View source) {
    this.target = target;

    target.main_layout = Utils.findRequiredViewAsType(source, R.id.main_layout, "field 'main_layout'", ViewGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QRActivity target = this.target;
    // Clearing target first makes a second unbind fail here instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.main_layout = null;
  }
}
