/*
 * Binds the six views of one history row into a HistoryAdapter.ViewHolder and later releases them.
 * The constructor looks up each view by id in the row, checks its type and stores it in the
 * holder's matching field. unbind clears those same fields and drops the holder, so it can succeed
 * only once per binding.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ViewHolder holder;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup throws an exception naming the field if the id is absent or the view has another
    // type, so the row layout must contain all six views.
    holder.iv_selectorStatus = Utils.findRequiredViewAsType(source, R.id.iv_selectorStatus, "field 'iv_selectorStatus'", ImageView.class);
    holder.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
    holder.tv_subtitle_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_item_1, "field 'tv_subtitle_item_1'", TextView.class);
    holder.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
    holder.tv_date_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_date_item_1, "field 'tv_date_item_1'", TextView.class);
    holder.tv_hour_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_hour_item_1, "field 'tv_hour_item_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder holder = this.holder;
    // A second call throws, because the first one already set the holder reference to null.
    if (holder == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    holder.iv_selectorStatus = null;
    holder.tv_title_item_1 = null;
    holder.tv_subtitle_item_1 = null;
    holder.tv_value_item_1 = null;
    holder.tv_date_item_1 = null;
    holder.tv_hour_item_1 = null;
  }
}
