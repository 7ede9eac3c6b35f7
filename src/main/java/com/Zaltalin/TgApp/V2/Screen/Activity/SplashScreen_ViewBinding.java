/*
 * Connects the splash screen's progress bar field to its view and later disconnects it. The
 * one-argument constructor searches the activity window's decor view, and the two-argument
 * constructor searches any given view. Looking up a missing or mistyped view fails at bind time,
 * and unbind can run only once.
 */
package com.Zaltalin.TgApp.V2.Screen.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SplashScreen_ViewBinding implements Unbinder {
  private SplashScreen target;

  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target) {
    // The decor view holds the activity's whole hierarchy, so every id set by setContentView can
    // be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashScreen_ViewBinding(SplashScreen target, View source) {
    this.target = target;

    target.progressBar_CargaDatos = Utils.findRequiredViewAsType(source, R.id.progressBar_CargaDatos, "field 'progressBar_CargaDatos'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashScreen target = this.target;
    // A second unbind throws here, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar_CargaDatos = null;
  }
}
