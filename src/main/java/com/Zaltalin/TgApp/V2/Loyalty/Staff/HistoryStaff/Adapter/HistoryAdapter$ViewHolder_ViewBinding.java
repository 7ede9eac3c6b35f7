/*
 * Binds the six row views of a HistoryAdapter.ViewHolder by looking up each id in a row view and
 * casting it to the field's type, and clears those fields again on unbind. A required lookup
 * throws if the id is missing from the row, so the row layout must contain all six views.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class HistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks the bindings as already cleared.
   */
  private HistoryAdapter.ViewHolder target;

  @UiThread
  public HistoryAdapter$ViewHolder_ViewBinding(HistoryAdapter.ViewHolder target, View source) {
    this.target = target;

    target.iv_selectorStatus = Utils.findRequiredViewAsType(source, R.id.iv_selectorStatus, "field 'iv_selectorStatus'", ImageView.class);
    target.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
    target.tv_subtitle_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_subtitle_item_1, "field 'tv_subtitle_item_1'", TextView.class);
    target.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
    target.tv_date_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_date_item_1, "field 'tv_date_item_1'", TextView.class);
    target.tv_hour_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_hour_item_1, "field 'tv_hour_item_1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HistoryAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The holder keeps no view references after this, though the views themselves are untouched.
    target.iv_selectorStatus = null;
    target.tv_title_item_1 = null;
    target.tv_subtitle_item_1 = null;
    target.tv_value_item_1 = null;
    target.tv_date_item_1 = null;
    target.tv_hour_item_1 = null;
  }
}
