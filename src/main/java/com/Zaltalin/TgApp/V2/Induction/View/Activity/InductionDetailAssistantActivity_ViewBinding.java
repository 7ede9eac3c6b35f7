/*
 * Links the four view fields of InductionDetailAssistantActivity to views in its layout, and later
 * clears them. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches any root it is given. unbind lets go of the activity and nulls each
 * field; it may be called only once.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class InductionDetailAssistantActivity_ViewBinding implements Unbinder {
  private InductionDetailAssistantActivity target;

  @UiThread
  public InductionDetailAssistantActivity_ViewBinding(InductionDetailAssistantActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InductionDetailAssistantActivity_ViewBinding(InductionDetailAssistantActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field if the id is missing or
    // the view has another type, so a layout mismatch fails here at bind time.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InductionDetailAssistantActivity target = this.target;
    // A second unbind is an error, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so the binding no longer holds on to
    // the activity.
    this.target = null;

    target.view = null;
    target.toolbar = null;
    target.pb_sync = null;
    target.recycler_view = null;
  }
}
