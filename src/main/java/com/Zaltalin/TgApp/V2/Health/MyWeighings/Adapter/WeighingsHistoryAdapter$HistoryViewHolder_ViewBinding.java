/*
 * Links the history row's title TextView to its holder: the constructor finds the view by id in
 * the row and stores it in the holder, and unbind clears that reference.
 */
package com.Zaltalin.TgApp.V2.Health.MyWeighings.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class WeighingsHistoryAdapter$HistoryViewHolder_ViewBinding implements Unbinder {
  private WeighingsHistoryAdapter.HistoryViewHolder target;

  @UiThread
  public WeighingsHistoryAdapter$HistoryViewHolder_ViewBinding(WeighingsHistoryAdapter.HistoryViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeighingsHistoryAdapter.HistoryViewHolder target = this.target;
    // A second unbind finds target already null and fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
