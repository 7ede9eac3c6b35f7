/*
 * Finds the six views that TabSummaryPointsFragment uses inside an inflated layout, stores them in
 * the fragment's fields, and clears those fields again on unbind. The constructor does all lookups
 * at once, and unbind can succeed only once per binding.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Staff.SummaryPointsStaff.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class TabSummaryPointsFragment_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind, which sets it to null.
   */
  private TabSummaryPointsFragment target;

  @UiThread
  public TabSummaryPointsFragment_ViewBinding(TabSummaryPointsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field in its message, if the id is missing from
    // the layout or the view has a different type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);
    target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    target.btn_exchangePoints = Utils.findRequiredViewAsType(source, R.id.btn_exchangePoints, "field 'btn_exchangePoints'", Button.class);
    target.btn_getPoint = Utils.findRequiredViewAsType(source, R.id.btn_getPoint, "field 'btn_getPoint'", Button.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TabSummaryPointsFragment target = this.target;
    // Nulling target before the fields are cleared makes a second unbind throw, and it also drops
    // this binding's reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_value = null;
    target.tv_subtitle = null;
    target.btn_exchangePoints = null;
    target.btn_getPoint = null;
    target.pb_sync = null;
  }
}
