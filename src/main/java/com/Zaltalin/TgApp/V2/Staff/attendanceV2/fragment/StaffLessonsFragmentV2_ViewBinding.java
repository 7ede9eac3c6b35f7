/*
 * Connects StaffLessonsFragmentV2's view fields and its delete-filter click to views in the
 * fragment's layout, and disconnects them on unbind. The constructor fills every field by id and
 * attaches a click listener to the delete-filter icon that calls onDeleteFilterClick. unbind nulls
 * the fields, detaches that listener and clears its own references, and can run only once.
 */
package com.Zaltalin.TgApp.V2.Staff.attendanceV2.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.proyecto.mygofit.R;

public class StaffLessonsFragmentV2_ViewBinding implements Unbinder {
  private StaffLessonsFragmentV2 target;

  /**
   * Kept so unbind can remove the click listener from the same view. Without that, the listener
   * would keep holding the fragment after unbind.
   */
  private View deleteFilterView;

  @UiThread
  public StaffLessonsFragmentV2_ViewBinding(final StaffLessonsFragmentV2 target, View source) {
    this.target = target;

    View view;
    target.lessonsRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_lessons, "field 'lessonsRecyclerview'", RecyclerView.class);
    target.dateSelector = Utils.findRequiredViewAsType(source, R.id.dateselector_lessons_calendar, "field 'dateSelector'", DateSelector.class);
    target.calendarWeekSelector = Utils.findRequiredViewAsType(source, R.id.calendarweekselector_staff_lessons, "field 'calendarWeekSelector'", CalendarWeekSelector.class);
    target.calendarContainer = Utils.findRequiredViewAsType(source, R.id.linearLayout_lessons_task_calendar_container, "field 'calendarContainer'", LinearLayout.class);
    target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_lessons_task_progressbar_container, "field 'progressBarContainer'", ConstraintLayout.class);
    // findRequiredView returns a plain View, matching fields declared as View. The AsType variant
    // also checks the class and throws on a mismatch.
    target.errorContainer = Utils.findRequiredView(source, R.id.staff_error_container, "field 'errorContainer'");
    target.errorSubtitle = Utils.findRequiredViewAsType(source, R.id.staff_error_subtitle, "field 'errorSubtitle'", TextView.class);
    target.filtersContainter = Utils.findRequiredViewAsType(source, R.id.container_filters_lessons, "field 'filtersContainter'", LinearLayout.class);
    target.container_filter_header = Utils.findRequiredView(source, R.id.container_filter_header, "field 'container_filter_header'");
    // The label names the method in the error thrown when the icon is missing from the layout.
    view = Utils.findRequiredView(source, R.id.iv_delete_filter, "method 'onDeleteFilterClick'");
    deleteFilterView = view;
    // DebouncingOnClickListener drops further clicks until the next frame, so a quick double tap
    // calls onDeleteFilterClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDeleteFilterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffLessonsFragmentV2 target = this.target;
    // Once target is null, a second unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonsRecyclerview = null;
    target.dateSelector = null;
    target.calendarWeekSelector = null;
    target.calendarContainer = null;
    target.progressBarContainer = null;
    target.errorContainer = null;
    target.errorSubtitle = null;
    target.filtersContainter = null;
    target.container_filter_header = null;

    // Removing the listener releases the fragment reference that the anonymous listener captured.
    deleteFilterView.setOnClickListener(null);
    deleteFilterView = null;
  }
}
