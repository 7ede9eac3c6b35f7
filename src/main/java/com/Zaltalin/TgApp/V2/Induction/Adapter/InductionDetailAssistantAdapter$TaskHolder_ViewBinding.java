/*
 * Connects a TaskHolder's six fields, five text views and one button container, to the views in
 * its row, and clears them all on unbind. Each lookup is by id under the source view and throws if
 * the view is missing or of another class.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class InductionDetailAssistantAdapter$TaskHolder_ViewBinding implements Unbinder {
  private InductionDetailAssistantAdapter.TaskHolder target;

  @UiThread
  public InductionDetailAssistantAdapter$TaskHolder_ViewBinding(
      InductionDetailAssistantAdapter.TaskHolder target, View source) {
    this.target = target;

    target.tv_hour = Utils.findRequiredViewAsType(source, R.id.tv_hour, "field 'tv_hour'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    // container_button is cast to RelativeLayout, so the layout must use that class for this id.
    target.container_button = Utils.findRequiredViewAsType(source, R.id.container_button, "field 'container_button'", RelativeLayout.class);
    target.tv_action = Utils.findRequiredViewAsType(source, R.id.tv_action, "field 'tv_action'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InductionDetailAssistantAdapter.TaskHolder target = this.target;
    // A second unbind throws here, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_hour = null;
    target.tv_duration = null;
    target.tv_title = null;
    target.tv_room = null;
    target.container_button = null;
    target.tv_action = null;
  }
}
