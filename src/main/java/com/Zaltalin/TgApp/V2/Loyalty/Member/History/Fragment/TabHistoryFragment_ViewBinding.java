/*
 * Binds the six views of the history tab into TabHistoryFragment's fields and later releases them.
 * The constructor looks up each view by id in the fragment's layout and checks its type. unbind
 * nulls the same fields and drops the fragment reference, so a second unbind throws.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.History.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.SegmentedRadioGroup;
import com.Zaltalin.TgApp.V2.Loyalty.Member.History.Component.EndLessListViewHistory;
import com.proyecto.mygofit.R;

public class TabHistoryFragment_ViewBinding implements Unbinder {
  private TabHistoryFragment fragment;

  @UiThread
  public TabHistoryFragment_ViewBinding(TabHistoryFragment fragment, View source) {
    this.fragment = fragment;

    // A missing id, or a view of another type, throws here with an exception naming the field.
    // lv_history must be an EndLessListViewHistory and segment_text a SegmentedRadioGroup.
    fragment.tv_titleHistory = Utils.findRequiredViewAsType(source, R.id.tv_titleHistory, "field 'tv_titleHistory'", TextView.class);
    fragment.segment_text = Utils.findRequiredViewAsType(source, R.id.segment_text, "field 'segment_text'", SegmentedRadioGroup.class);
    fragment.radiobtn_points = Utils.findRequiredViewAsType(source, R.id.radiobtn_points, "field 'radiobtn_points'", RadioButton.class);
    fragment.radiobtn_rewards = Utils.findRequiredViewAsType(source, R.id.radiobtn_rewards, "field 'radiobtn_rewards'", RadioButton.class);
    fragment.lv_history = Utils.findRequiredViewAsType(source, R.id.lv_history, "field 'lv_history'", EndLessListViewHistory.class);
    fragment.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabHistoryFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Clearing the fields lets the fragment drop its references to the old view tree.
    fragment.tv_titleHistory = null;
    fragment.segment_text = null;
    fragment.radiobtn_points = null;
    fragment.radiobtn_rewards = null;
    fragment.lv_history = null;
    fragment.pb_sync = null;
  }
}
