/*
 * Binds the six view fields of StaffCalendarTaskFragment to views found by id under a root view,
 * and clears them again on unbind. ButterKnife.bind(fragment, view) finds this class by its
 * _ViewBinding name and returns it as the Unbinder that the fragment stores.
 */
package com.Zaltalin.TgApp.V2.Staff.task_calendar.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.proyecto.mygofit.R;

public class StaffCalendarTaskFragment_ViewBinding implements Unbinder {
  private StaffCalendarTaskFragment target;

  @UiThread
  public StaffCalendarTaskFragment_ViewBinding(StaffCalendarTaskFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name appears in that error message.
    target.mainContentContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_staff_task_main_content_container, "field 'mainContentContainer'", ConstraintLayout.class);
    target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_staff_task_progressbar_container, "field 'progressBarContainer'", ConstraintLayout.class);
    target.calendarTaskRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_staff_calendar, "field 'calendarTaskRecyclerView'", RecyclerView.class);
    target.dateSelector = Utils.findRequiredViewAsType(source, R.id.dateselector_staff_calendar, "field 'dateSelector'", DateSelector.class);
    target.calendarWeekSelector = Utils.findRequiredViewAsType(source, R.id.calendarweekselector_staff_tasks, "field 'calendarWeekSelector'", CalendarWeekSelector.class);
    target.calendarContainer = Utils.findRequiredViewAsType(source, R.id.linearLayout_staff_task_calendar_container, "field 'calendarContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffCalendarTaskFragment target = this.target;
    // Guards against a second unbind, which would otherwise silently do nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so after unbind the binding no
    // longer holds the fragment.
    this.target = null;

    target.mainContentContainer = null;
    target.progressBarContainer = null;
    target.calendarTaskRecyclerView = null;
    target.dateSelector = null;
    target.calendarWeekSelector = null;
    target.calendarContainer = null;
  }
}
