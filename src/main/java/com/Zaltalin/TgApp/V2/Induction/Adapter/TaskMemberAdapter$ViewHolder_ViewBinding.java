/*
 * Fills the title, subtitle, check box and calendar icon fields of a TaskMemberAdapter.ViewHolder
 * from views found by id in a task row, and unbind sets them back to null. The holder's
 * ButterKnife.bind call reaches this class by its name.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class TaskMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskMemberAdapter.ViewHolder target;

  @UiThread
  public TaskMemberAdapter$ViewHolder_ViewBinding(TaskMemberAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    // check_button must be a CheckBox here, matching the holder's field type; any other view type
    // makes the lookup throw.
    target.check_button = Utils.findRequiredViewAsType(source, R.id.check_button, "field 'check_button'", CheckBox.class);
    target.iv_calendar = Utils.findRequiredViewAsType(source, R.id.iv_calendar, "field 'iv_calendar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMemberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_subtitle = null;
    target.check_button = null;
    target.iv_calendar = null;
  }
}
