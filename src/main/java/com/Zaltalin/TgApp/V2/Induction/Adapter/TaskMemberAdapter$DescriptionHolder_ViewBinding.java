/*
 * Fills the title and description fields of a TaskMemberAdapter.DescriptionHolder from views found
 * by id in the description row, and unbind clears them; the holder's ButterKnife.bind call reaches
 * this class by its name.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class TaskMemberAdapter$DescriptionHolder_ViewBinding implements Unbinder {
  private TaskMemberAdapter.DescriptionHolder target;

  @UiThread
  public TaskMemberAdapter$DescriptionHolder_ViewBinding(
      TaskMemberAdapter.DescriptionHolder target, View source) {
    this.target = target;

    // Each lookup throws if the row lacks the id or the view is not a TextView, naming the field
    // in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMemberAdapter.DescriptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_description = null;
  }
}
