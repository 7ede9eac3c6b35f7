/*
 * Binds FreeTrainingOptionsAdapter.ViewHolder's icon, title and subtitle from one row view and
 * clears them on unbind. Each lookup is required and typed, so a missing id or a mismatched view
 * class throws while the holder is being built.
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

public class FreeTrainingOptionsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FreeTrainingOptionsAdapter.ViewHolder target;

  @UiThread
  public FreeTrainingOptionsAdapter$ViewHolder_ViewBinding(FreeTrainingOptionsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.ic_activity = Utils.findRequiredViewAsType(source, R.id.ic_activity, "field 'ic_activity'", ImageView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeTrainingOptionsAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All three fields go back to null so the holder stops holding its row's views.
    target.ic_activity = null;
    target.tv_title = null;
    target.tv_subtitle = null;
  }
}
