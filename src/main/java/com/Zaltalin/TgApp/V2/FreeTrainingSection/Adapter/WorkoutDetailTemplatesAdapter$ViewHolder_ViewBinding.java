/*
 * Connects the icon, title and subtitle views of a WorkoutDetailTemplatesAdapter row to its
 * ViewHolder, and clears them again on unbind.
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

public class WorkoutDetailTemplatesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private WorkoutDetailTemplatesAdapter.ViewHolder target;

  @UiThread
  public WorkoutDetailTemplatesAdapter$ViewHolder_ViewBinding(WorkoutDetailTemplatesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // All three lookups are required, so a layout missing ic_objetive, tv_title or tv_subtitle
    // makes the holder constructor throw.
    target.ic_objetive = Utils.findRequiredViewAsType(source, R.id.ic_objetive, "field 'ic_objetive'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkoutDetailTemplatesAdapter.ViewHolder target = this.target;
    // A second unbind throws here, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ic_objetive = null;
    target.tv_title = null;
    target.tv_subtitle = null;
  }
}
