/*
 * Binds FinishRoutineWorkoutActivity's title, subtitle and three buttons by resource id and
 * declared type, and clears them on unbind. Lookups are rooted at the window decor view unless a
 * source view is passed in. A view that is missing or of another type throws IllegalStateException
 * during construction. unbind throws the same exception if it is called a second time.
 */
package com.Zaltalin.TgApp.V2.Training.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FinishRoutineWorkoutActivity_ViewBinding implements Unbinder {
  private FinishRoutineWorkoutActivity target;

  @UiThread
  public FinishRoutineWorkoutActivity_ViewBinding(FinishRoutineWorkoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishRoutineWorkoutActivity_ViewBinding(FinishRoutineWorkoutActivity target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.btn_finish = Utils.findRequiredViewAsType(source, R.id.btn_finish, "field 'btn_finish'", Button.class);
    target.btn_finishValidatedExercises = Utils.findRequiredViewAsType(source, R.id.btn_finishValidatedExercises, "field 'btn_finishValidatedExercises'", Button.class);
    target.btn_continue = Utils.findRequiredViewAsType(source, R.id.btn_continue, "field 'btn_continue'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishRoutineWorkoutActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields; this is what makes a second unbind fail the null check above.
    this.target = null;

    target.tv_title = null;
    target.tv_subtitle = null;
    target.btn_finish = null;
    target.btn_finishValidatedExercises = null;
    target.btn_continue = null;
  }
}
