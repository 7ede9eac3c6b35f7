/*
 * Fills the single title field of a TaskMemberAdapter.HeaderHolder from the header row and clears
 * it on unbind; ButterKnife.bind in the holder reaches this class by its name.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class TaskMemberAdapter$HeaderHolder_ViewBinding implements Unbinder {
  private TaskMemberAdapter.HeaderHolder target;

  @UiThread
  public TaskMemberAdapter$HeaderHolder_ViewBinding(TaskMemberAdapter.HeaderHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskMemberAdapter.HeaderHolder target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
