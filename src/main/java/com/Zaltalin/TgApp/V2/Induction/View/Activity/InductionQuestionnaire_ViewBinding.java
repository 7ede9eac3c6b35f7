/*
 * Links the five view fields of InductionQuestionnaire to views in its layout, and later clears
 * them. The one-argument constructor searches the activity's window decor view, while the
 * two-argument one searches a given root. unbind lets go of the activity and nulls every field,
 * and a second call throws.
 */
package com.Zaltalin.TgApp.V2.Induction.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class InductionQuestionnaire_ViewBinding implements Unbinder {
  private InductionQuestionnaire target;

  @UiThread
  public InductionQuestionnaire_ViewBinding(InductionQuestionnaire target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InductionQuestionnaire_ViewBinding(InductionQuestionnaire target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException naming the field when the id is absent
    // or the view is of another type, so the whole bind fails on the first mismatch.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.btn_create_assistant = Utils.findRequiredViewAsType(source, R.id.btn_create_assistant, "field 'btn_create_assistant'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InductionQuestionnaire target = this.target;
    // Guards against a repeated unbind, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so the binding stops holding the activity.
    this.target = null;

    target.view = null;
    target.toolbar = null;
    target.recycler_view = null;
    target.pb_sync = null;
    target.btn_create_assistant = null;
  }
}
