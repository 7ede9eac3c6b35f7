/*
 * ButterKnife binder for ReplaceExercisesActivity: finds the toolbar, list, progress bar and
 * action button in the source view, which is the decor view by default, stores them in the
 * activity's fields, and unbind sets them back to null.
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

public class ReplaceExercisesActivity_ViewBinding implements Unbinder {
  private ReplaceExercisesActivity target;

  @UiThread
  public ReplaceExercisesActivity_ViewBinding(ReplaceExercisesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplaceExercisesActivity_ViewBinding(ReplaceExercisesActivity target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view has another type.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lv_generic = Utils.findRequiredViewAsType(source, R.id.lv_generic, "field 'lv_generic'", ListView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplaceExercisesActivity target = this.target;
    // target is nulled before the fields, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lv_generic = null;
    target.pb_sync = null;
    target.btn_action = null;
  }
}
