/*
 * Connects StaffCheckingFragmentV2's annotated fields to the views in its inflated layout, looked
 * up by id, and routes clicks on the delete-filter icon to onDeleteFilterClick. unbind() nulls
 * every bound field and removes that click listener, and a second call throws. It must be created
 * only after the layout has been inflated, because each required lookup fails if its id is missing
 * or its view has the wrong type.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.fragment;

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

import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.proyecto.mygofit.R;

public class StaffCheckingFragmentV2_ViewBinding implements Unbinder {
  private StaffCheckingFragmentV2 target;

  /**
   * The delete-filter view is kept separately because unbind() must remove its listener, and the
   * fragment has no field for it.
   */
  private View deleteFilterView;

  @UiThread
  public StaffCheckingFragmentV2_ViewBinding(final StaffCheckingFragmentV2 target, View source) {
    this.target = target;

    View view;
    target.lessonRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_staff_checking_select_lesson, "field 'lessonRecyclerView'", RecyclerView.class);
    target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_staff_checking_select_lesson_progressbar_container, "field 'progressBarContainer'", ConstraintLayout.class);
    target.dateSelector = Utils.findRequiredViewAsType(source, R.id.dateselector_staff_checking_select_lesson, "field 'dateSelector'", DateSelector.class);
    target.errorContainer = Utils.findRequiredView(source, R.id.staff_error_container, "field 'errorContainer'");
    target.errorSubtitle = Utils.findRequiredViewAsType(source, R.id.staff_error_subtitle, "field 'errorSubtitle'", TextView.class);
    target.filtersContainter = Utils.findRequiredViewAsType(source, R.id.container_filters_lessons, "field 'filtersContainter'", LinearLayout.class);
    target.container_filter_header = Utils.findRequiredView(source, R.id.container_filter_header, "field 'container_filter_header'");
    // The description names a method rather than a field because this view is looked up only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.iv_delete_filter, "method 'onDeleteFilterClick'");
    deleteFilterView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not
    // clear the filters twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onDeleteFilterClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffCheckingFragmentV2 target = this.target;
    // A second unbind() throws instead of doing nothing, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lessonRecyclerView = null;
    target.progressBarContainer = null;
    target.dateSelector = null;
    target.errorContainer = null;
    target.errorSubtitle = null;
    target.filtersContainter = null;
    target.container_filter_header = null;

    // Removing the listener stops the icon from keeping a reference to the fragment after its
    // views are released.
    deleteFilterView.setOnClickListener(null);
    deleteFilterView = null;
  }
}
