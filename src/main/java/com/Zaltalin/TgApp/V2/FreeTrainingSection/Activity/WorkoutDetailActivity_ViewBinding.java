/*
 * Fills WorkoutDetailActivity's toolbar, list and progress bar fields from its layout and nulls
 * them on unbind. The single-argument constructor uses the window's decor view as the search root.
 * Any missing id or wrong view type throws during binding.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class WorkoutDetailActivity_ViewBinding implements Unbinder {
  private WorkoutDetailActivity target;

  @UiThread
  public WorkoutDetailActivity_ViewBinding(WorkoutDetailActivity target) {
    // Requires setContentView to have run first, since the views are looked up in the decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutDetailActivity_ViewBinding(WorkoutDetailActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lv_workout_detail = Utils.findRequiredViewAsType(source, R.id.lv_workout_detail, "field 'lv_workout_detail'", ListView.class);
    target.pb_receiving_data = Utils.findRequiredViewAsType(source, R.id.pb_receiving_data, "field 'pb_receiving_data'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutDetailActivity target = this.target;
    // Guards against a double unbind: target is nulled on the first call, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lv_workout_detail = null;
    target.pb_receiving_data = null;
  }
}
