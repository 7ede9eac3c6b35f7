/*
 * Connects the exercise title TextView, the selection SwitchCompat and the thumbnail ImageView of
 * ExercisesFilterAdapter.ViewHolder to views under a row's root view. Binding runs once, on the UI
 * thread, from the holder constructor. unbind clears the three fields and is allowed only once.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ExercisesFilterAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExercisesFilterAdapter.ViewHolder target;

  @UiThread
  public ExercisesFilterAdapter$ViewHolder_ViewBinding(ExercisesFilterAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each field is required: a missing id or a wrong view class throws IllegalStateException with
    // the quoted field name, so the adapter's holder never receives a null view from binding.
    target.tv_titleExercise = Utils.findRequiredViewAsType(source, R.id.tv_titleExercise, "field 'tv_titleExercise'", TextView.class);
    target.checkBox_exercise = Utils.findRequiredViewAsType(source, R.id.checkBox_exercise, "field 'checkBox_exercise'", SwitchCompat.class);
    target.iv_exercise = Utils.findRequiredViewAsType(source, R.id.iv_exercise, "field 'iv_exercise'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesFilterAdapter.ViewHolder target = this.target;
    // Seeing a null target means unbind already ran; the target is then cleared before the fields
    // so a repeated call cannot proceed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_titleExercise = null;
    target.checkBox_exercise = null;
    target.iv_exercise = null;
  }
}
