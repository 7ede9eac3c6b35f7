/*
 * Binds the left, center and right text fields of an EditSeriesAdapter.ViewHolder to views in a
 * series row, and nulls them in unbind. Once unbind has cleared target, a second call throws.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class EditSeriesAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound, set to null by unbind to mark the bindings cleared.
   */
  private EditSeriesAdapter.ViewHolder target;

  @UiThread
  public EditSeriesAdapter$ViewHolder_ViewBinding(EditSeriesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each id is required to exist as a TextView in the row, or the lookup throws with the quoted
    // field name.
    target.tv_valueLeft = Utils.findRequiredViewAsType(source, R.id.tv_valueLeft, "field 'tv_valueLeft'", TextView.class);
    target.tv_valueCenter = Utils.findRequiredViewAsType(source, R.id.tv_valueCenter, "field 'tv_valueCenter'", TextView.class);
    target.tv_valueRight = Utils.findRequiredViewAsType(source, R.id.tv_valueRight, "field 'tv_valueRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditSeriesAdapter.ViewHolder target = this.target;
    // Fires on a repeated unbind because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_valueLeft = null;
    target.tv_valueCenter = null;
    target.tv_valueRight = null;
  }
}
