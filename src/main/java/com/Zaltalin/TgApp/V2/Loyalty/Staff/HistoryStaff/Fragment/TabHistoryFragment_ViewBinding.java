/*
 * Binds the six views that TabHistoryFragment uses, by looking up each id in the fragment's root
 * view and casting it to the field's type, and nulls them again on unbind. Each lookup is
 * required, so the fragment layout must contain every id with a matching view type.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;
import com.Zaltalin.TgApp.V2.Loyalty.Staff.HistoryStaff.Component.EndLessListViewHistory;
import com.proyecto.mygofit.R;

public class TabHistoryFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which marks the bindings as cleared.
   */
  private TabHistoryFragment target;

  @UiThread
  public TabHistoryFragment_ViewBinding(TabHistoryFragment target, View source) {
    this.target = target;

    target.tv_titleHistory = Utils.findRequiredViewAsType(source, R.id.tv_titleHistory, "field 'tv_titleHistory'", TextView.class);
    target.segment_text = Utils.findRequiredViewAsType(source, R.id.segment_text, "field 'segment_text'", SegmentedRadioGroup.class);
    target.radiobtn_points = Utils.findRequiredViewAsType(source, R.id.radiobtn_points, "field 'radiobtn_points'", RadioButton.class);
    target.radiobtn_rewards = Utils.findRequiredViewAsType(source, R.id.radiobtn_rewards, "field 'radiobtn_rewards'", RadioButton.class);
    // The layout's lv_history must be this custom list class, or the type check fails.
    target.lv_history = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lv_history'", EndLessListViewHistory.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHistoryFragment target = this.target;
    // Unbinding twice throws rather than repeating the clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears only the fragment's references; the views and their listeners are not changed.
    target.tv_titleHistory = null;
    target.segment_text = null;
    target.radiobtn_points = null;
    target.radiobtn_rewards = null;
    target.lv_history = null;
    target.pb_sync = null;
  }
}
