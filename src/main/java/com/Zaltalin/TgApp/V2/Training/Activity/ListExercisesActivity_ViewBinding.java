/*
 * Binds ListExercisesActivity's toolbar, exercise ListView, progress bar and action button by
 * resource id and declared type. Lookups are rooted at the window decor view when no source view
 * is given. A view missing from the layout or of another type throws during construction. unbind
 * nulls all four fields and throws IllegalStateException if it is called again.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ListExercisesActivity_ViewBinding implements Unbinder {
  private ListExercisesActivity target;

  @UiThread
  public ListExercisesActivity_ViewBinding(ListExercisesActivity target) {
    // The decor view spans the whole window, toolbar included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ListExercisesActivity_ViewBinding(ListExercisesActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lv_generic = Utils.findRequiredViewAsType(source, R.id.lv_generic, "field 'lv_generic'", ListView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ListExercisesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lv_generic = null;
    target.pb_sync = null;
    target.btn_action = null;
  }
}
