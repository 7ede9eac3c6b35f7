/*
 * Binds the icon and title views of a WorkoutTemplatesAdapter row to its ViewHolder, and clears
 * them on unbind.
 */
package com.Zaltalin.TgApp.V2.FreeTrainingSection.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class WorkoutTemplatesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkoutTemplatesAdapter.ViewHolder target;

  @UiThread
  public WorkoutTemplatesAdapter$ViewHolder_ViewBinding(WorkoutTemplatesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Both lookups are required, so a missing or mistyped view makes construction throw.
    target.ic_objetive = Utils.findRequiredViewAsType(source, R.id.ic_objetive, "field 'ic_objetive'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutTemplatesAdapter.ViewHolder target = this.target;
    // This stops a second unbind, since the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_objetive = null;
    target.tv_title = null;
  }
}
