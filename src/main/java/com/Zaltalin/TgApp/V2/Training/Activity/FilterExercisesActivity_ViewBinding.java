/*
 * Wires the views of a FilterExercisesActivity window into that activity's fields and clears them
 * again, as a ButterKnife Unbinder. The one-argument constructor roots every lookup at the
 * activity's window decor view and delegates to the two-argument constructor. That constructor
 * resolves each field by resource id and casts it to the field's declared type. unbind nulls the
 * same 39 fields and may run only once per instance. The activity's layout must already be
 * inflated before either constructor runs, or the first lookup fails.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.Funciones.CustomNumberPicker;
import com.proyecto.mygofit.R;

public class FilterExercisesActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity only between construction and unbind; it is null afterwards, which is how
   * unbind detects a second call.
   */
  private FilterExercisesActivity target;

  @UiThread
  public FilterExercisesActivity_ViewBinding(FilterExercisesActivity target) {
    // The decor view is the top of the window's view tree, so every view in the inflated content,
    // the toolbar included, can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterExercisesActivity_ViewBinding(FilterExercisesActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType call throws IllegalStateException if the id is absent under
    // source or the view is not of the given class, naming the quoted field in the message; a
    // failure aborts the constructor and leaves the fields bound by earlier lines set on the
    // activity.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.tv_headerTrainingPhase = Utils.findRequiredViewAsType(source, R.id.tv_headerTrainingPhase, "field 'tv_headerTrainingPhase'", TextView.class);
    // The warm-up, main and calm-down rows under the training-phase header each bind a
    // RelativeLayout container, a CheckBox and a TextView label, and the layout must use those
    // widget types for the casts to pass.
    target.container_checkWarmUp = Utils.findRequiredViewAsType(source, R.id.container_checkWarmUp, "field 'container_checkWarmUp'", RelativeLayout.class);
    target.checkbox_warmUp = Utils.findRequiredViewAsType(source, R.id.checkbox_warmUp, "field 'checkbox_warmUp'", CheckBox.class);
    target.tv_warmUp = Utils.findRequiredViewAsType(source, R.id.tv_warmUp, "field 'tv_warmUp'", TextView.class);
    target.container_checkMain = Utils.findRequiredViewAsType(source, R.id.container_checkMain, "field 'container_checkMain'", RelativeLayout.class);
    target.checkbox_main = Utils.findRequiredViewAsType(source, R.id.checkbox_main, "field 'checkbox_main'", CheckBox.class);
    target.tv_main = Utils.findRequiredViewAsType(source, R.id.tv_main, "field 'tv_main'", TextView.class);
    target.container_checkCalmDown = Utils.findRequiredViewAsType(source, R.id.container_checkCalmDown, "field 'container_checkCalmDown'", RelativeLayout.class);
    target.checkbox_calmDown = Utils.findRequiredViewAsType(source, R.id.checkbox_calmDown, "field 'checkbox_calmDown'", CheckBox.class);
    target.tv_calmDown = Utils.findRequiredViewAsType(source, R.id.tv_calmDown, "field 'tv_calmDown'", TextView.class);
    // The exercise, activity and sport rows under the activity-phase header follow the same
    // container, checkbox and label pattern.
    target.tv_headerActivityPhase = Utils.findRequiredViewAsType(source, R.id.tv_headerActivityPhase, "field 'tv_headerActivityPhase'", TextView.class);
    target.container_exercise = Utils.findRequiredViewAsType(source, R.id.container_exercise, "field 'container_exercise'", RelativeLayout.class);
    target.checkbox_exercise = Utils.findRequiredViewAsType(source, R.id.checkbox_exercise, "field 'checkbox_exercise'", CheckBox.class);
    target.tv_exercise = Utils.findRequiredViewAsType(source, R.id.tv_exercise, "field 'tv_exercise'", TextView.class);
    target.container_activity = Utils.findRequiredViewAsType(source, R.id.container_activity, "field 'container_activity'", RelativeLayout.class);
    target.checkbox_activity = Utils.findRequiredViewAsType(source, R.id.checkbox_activity, "field 'checkbox_activity'", CheckBox.class);
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.container_sport = Utils.findRequiredViewAsType(source, R.id.container_sport, "field 'container_sport'", RelativeLayout.class);
    target.checkbox_sport = Utils.findRequiredViewAsType(source, R.id.checkbox_sport, "field 'checkbox_sport'", CheckBox.class);
    target.tv_sport = Utils.findRequiredViewAsType(source, R.id.tv_sport, "field 'tv_sport'", TextView.class);
    target.container_header_exercise = Utils.findRequiredViewAsType(source, R.id.container_header_exercise, "field 'container_header_exercise'", RelativeLayout.class);
    // Unlike the option rows, this container is cast to LinearLayout, so changing it to another
    // ViewGroup type in the layout makes binding fail here.
    target.container_exercise_control = Utils.findRequiredViewAsType(source, R.id.container_exercise_control, "field 'container_exercise_control'", LinearLayout.class);
    target.tv_headerExercise = Utils.findRequiredViewAsType(source, R.id.tv_headerExercise, "field 'tv_headerExercise'", TextView.class);
    // The cardio, strength and flexibility rows under tv_headerExercise are again RelativeLayout,
    // CheckBox and TextView triples.
    target.container_cardio = Utils.findRequiredViewAsType(source, R.id.container_cardio, "field 'container_cardio'", RelativeLayout.class);
    target.checkbox_cardio = Utils.findRequiredViewAsType(source, R.id.checkbox_cardio, "field 'checkbox_cardio'", CheckBox.class);
    target.tv_cardio = Utils.findRequiredViewAsType(source, R.id.tv_cardio, "field 'tv_cardio'", TextView.class);
    target.container_strength = Utils.findRequiredViewAsType(source, R.id.container_strength, "field 'container_strength'", RelativeLayout.class);
    target.checkbox_strength = Utils.findRequiredViewAsType(source, R.id.checkbox_strength, "field 'checkbox_strength'", CheckBox.class);
    target.tv_strength = Utils.findRequiredViewAsType(source, R.id.tv_strength, "field 'tv_strength'", TextView.class);
    target.container_flexibility = Utils.findRequiredViewAsType(source, R.id.container_flexibility, "field 'container_flexibility'", RelativeLayout.class);
    target.checkbox_flexibility = Utils.findRequiredViewAsType(source, R.id.checkbox_flexibility, "field 'checkbox_flexibility'", CheckBox.class);
    target.tv_flexibility = Utils.findRequiredViewAsType(source, R.id.tv_flexibility, "field 'tv_flexibility'", TextView.class);
    // Like container_exercise_control, this is a LinearLayout rather than a RelativeLayout.
    target.container_numberPicker = Utils.findRequiredViewAsType(source, R.id.container_numberPicker, "field 'container_numberPicker'", LinearLayout.class);
    target.tv_headerMachine = Utils.findRequiredViewAsType(source, R.id.tv_headerMachine, "field 'tv_headerMachine'", TextView.class);
    target.tv_headerMuscleGroup = Utils.findRequiredViewAsType(source, R.id.tv_headerMuscleGroup, "field 'tv_headerMuscleGroup'", TextView.class);
    // Both pickers must be CustomNumberPicker, or a subclass of it, in the layout; a plain
    // platform NumberPicker fails the cast.
    target.np_machine = Utils.findRequiredViewAsType(source, R.id.np_machine, "field 'np_machine'", CustomNumberPicker.class);
    target.np_musclegroup = Utils.findRequiredViewAsType(source, R.id.np_musclegroup, "field 'np_musclegroup'", CustomNumberPicker.class);
    // btn_show is the only Button and is bound last, so a missing show button is reported only
    // after every earlier view has resolved.
    target.btn_show = Utils.findRequiredViewAsType(source, R.id.btn_show, "field 'btn_show'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterExercisesActivity target = this.target;
    // A second call finds target already null and throws instead of doing nothing, so callers must
    // track whether they have already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding itself no longer refers to the activity.
    this.target = null;

    // Nulling each field drops the activity's references to views of its old window; any later use
    // of these fields from the activity gets a NullPointerException.
    target.toolbar = null;
    target.tv_headerTrainingPhase = null;
    target.container_checkWarmUp = null;
    target.checkbox_warmUp = null;
    target.tv_warmUp = null;
    target.container_checkMain = null;
    target.checkbox_main = null;
    target.tv_main = null;
    target.container_checkCalmDown = null;
    target.checkbox_calmDown = null;
    target.tv_calmDown = null;
    target.tv_headerActivityPhase = null;
    target.container_exercise = null;
    target.checkbox_exercise = null;
    target.tv_exercise = null;
    target.container_activity = null;
    target.checkbox_activity = null;
    target.tv_activity = null;
    target.container_sport = null;
    target.checkbox_sport = null;
    target.tv_sport = null;
    target.container_header_exercise = null;
    target.container_exercise_control = null;
    target.tv_headerExercise = null;
    target.container_cardio = null;
    target.checkbox_cardio = null;
    target.tv_cardio = null;
    target.container_strength = null;
    target.checkbox_strength = null;
    target.tv_strength = null;
    target.container_flexibility = null;
    target.checkbox_flexibility = null;
    target.tv_flexibility = null;
    target.container_numberPicker = null;
    target.tv_headerMachine = null;
    target.tv_headerMuscleGroup = null;
    target.np_machine = null;
    target.np_musclegroup = null;
    target.btn_show = null;
  }
}
