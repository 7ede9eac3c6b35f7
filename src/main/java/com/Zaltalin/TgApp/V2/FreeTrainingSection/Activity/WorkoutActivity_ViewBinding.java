/*
 * Fills the three required view fields of WorkoutActivity from its layout and clears them again on
 * unbind. One constructor resolves every view from the window's decor view, the other from a given
 * root. Each lookup fails with an exception if the id is missing or the view has the wrong type.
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

public class WorkoutActivity_ViewBinding implements Unbinder {
  private WorkoutActivity target;

  @UiThread
  public WorkoutActivity_ViewBinding(WorkoutActivity target) {
    // Binding to the decor view means the activity's content view must already be set, or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkoutActivity_ViewBinding(WorkoutActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.lv_workout = Utils.findRequiredViewAsType(source, R.id.lv_workout, "field 'lv_workout'", ListView.class);
    target.pb_receiving_data = Utils.findRequiredViewAsType(source, R.id.pb_receiving_data, "field 'pb_receiving_data'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutActivity target = this.target;
    // A second unbind throws here, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.lv_workout = null;
    target.pb_receiving_data = null;
  }
}
