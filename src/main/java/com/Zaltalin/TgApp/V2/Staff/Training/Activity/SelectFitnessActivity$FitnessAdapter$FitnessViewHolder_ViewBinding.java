/*
 * Connects a FitnessViewHolder to the views inside one list row. The constructor finds the title,
 * divider and check button under the row view and stores them on the holder, and unbind clears
 * those references. A binding can be unbound only once.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SelectFitnessActivity$FitnessAdapter$FitnessViewHolder_ViewBinding implements Unbinder {
  private SelectFitnessActivity.FitnessAdapter.FitnessViewHolder target;

  @UiThread
  public SelectFitnessActivity$FitnessAdapter$FitnessViewHolder_ViewBinding(
      SelectFitnessActivity.FitnessAdapter.FitnessViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row layout lacks that id or the view
    // has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    target.check_button = Utils.findRequiredViewAsType(source, R.id.check_button, "field 'check_button'", CompoundButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectFitnessActivity.FitnessAdapter.FitnessViewHolder target = this.target;
    // A second unbind finds target already null and fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.view_divider = null;
    target.check_button = null;
  }
}
