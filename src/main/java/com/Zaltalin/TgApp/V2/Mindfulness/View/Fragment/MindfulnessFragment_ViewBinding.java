/*
 * Binds MindfulnessFragment's recycler_view and pg_sync by looking up each id in the given root
 * view, and unbind clears them later. ButterKnife.bind finds this class from the target's class
 * name.
 */
package com.Zaltalin.TgApp.V2.Mindfulness.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class MindfulnessFragment_ViewBinding implements Unbinder {
  private MindfulnessFragment target;

  @UiThread
  public MindfulnessFragment_ViewBinding(MindfulnessFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view has
    // another type, and its message names the field.
    target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    target.pg_sync = Utils.findRequiredViewAsType(source, R.id.pg_sync, "field 'pg_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MindfulnessFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler_view = null;
    target.pg_sync = null;
  }
}
