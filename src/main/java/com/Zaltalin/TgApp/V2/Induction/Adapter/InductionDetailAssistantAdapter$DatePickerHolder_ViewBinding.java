/*
 * Connects a DatePickerHolder's two picker fields to the views in its row and disconnects them
 * again. The constructor looks each view up by id under the source view and assigns it to the
 * holder; unbind releases the holder and nulls both fields.
 */
package com.Zaltalin.TgApp.V2.Induction.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.proyecto.mygofit.R;

public class InductionDetailAssistantAdapter$DatePickerHolder_ViewBinding implements Unbinder {
  private InductionDetailAssistantAdapter.DatePickerHolder target;

  @UiThread
  public InductionDetailAssistantAdapter$DatePickerHolder_ViewBinding(
      InductionDetailAssistantAdapter.DatePickerHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not of the requested
    // class, so the row layout must contain both pickers.
    target.dateselector = Utils.findRequiredViewAsType(source, R.id.dateselector, "field 'dateselector'", DateSelector.class);
    target.calendarweek = Utils.findRequiredViewAsType(source, R.id.calendarweek, "field 'calendarweek'", CalendarWeekSelector.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InductionDetailAssistantAdapter.DatePickerHolder target = this.target;
    // Clearing target first means a second unbind finds null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dateselector = null;
    target.calendarweek = null;
  }
}
