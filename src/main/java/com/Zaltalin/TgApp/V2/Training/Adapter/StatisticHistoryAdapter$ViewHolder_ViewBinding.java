/*
 * Binds the title and value text views of a StatisticHistoryAdapter row holder to the views with
 * matching ids, and nulls them on unbind.
 */
package com.Zaltalin.TgApp.V2.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class StatisticHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StatisticHistoryAdapter.ViewHolder target;

  @UiThread
  public StatisticHistoryAdapter$ViewHolder_ViewBinding(StatisticHistoryAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not a TextView.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StatisticHistoryAdapter.ViewHolder target = this.target;
    // Only the first unbind succeeds; later calls throw because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_value = null;
  }
}
