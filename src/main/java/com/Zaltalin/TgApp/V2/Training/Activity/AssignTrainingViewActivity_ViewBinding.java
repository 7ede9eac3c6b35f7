/*
 * Binds the title, subtitle and routine button of AssignTrainingViewActivity to views found by id
 * under a root view, and nulls them on unbind.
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

public class AssignTrainingViewActivity_ViewBinding implements Unbinder {
  private AssignTrainingViewActivity target;

  @UiThread
  public AssignTrainingViewActivity_ViewBinding(AssignTrainingViewActivity target, View source) {
    this.target = target;

    // Throws if a required id is missing or the view has the wrong type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.btn_routine = Utils.findRequiredViewAsType(source, R.id.btn_routine, "field 'btn_routine'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignTrainingViewActivity target = this.target;
    // A second unbind fails here instead of clearing already-null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_subtitle = null;
    target.btn_routine = null;
  }
}
