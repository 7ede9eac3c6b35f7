/*
 * Connects each @BindView field of BookingSelectionActivityV2 to its view and wires the ic_scan_qr
 * view to onClickScanQR(). The constructor fills the fields and unbind() clears them again. The
 * activity gets this object from ButterKnife.bind(this) in bindViews() and calls unbind() in
 * onDestroy after releasing its presenter.
 */
package com.Zaltalin.TgApp.V2.Staff.checkingV2.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.getbase.floatingactionbutton.FloatingActionButton;
import com.getbase.floatingactionbutton.FloatingActionsMenu;
import com.proyecto.mygofit.R;

/**
 * Acts as the Unbinder the activity keeps; it stays tied to one activity instance until unbind()
 * runs.
 */
public class BookingSelectionActivityV2_ViewBinding implements Unbinder {
  /**
   * Set to null on unbind, which is how a second unbind() is detected.
   */
  private BookingSelectionActivityV2 activity;

  /**
   * Kept so unbind() can remove the click listener from the scan view.
   */
  private View scanQrView;

  @UiThread
  public BookingSelectionActivityV2_ViewBinding(BookingSelectionActivityV2 target) {
    // Searches the window's decor view, so any view in the activity's layout can be bound.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BookingSelectionActivityV2_ViewBinding(final BookingSelectionActivityV2 target,
      View source) {
    this.activity = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has a different type, and
    // the quoted field name goes into that error message.
    target.lessonNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_user_checking_lesson_name, "field 'lessonNameTextView'", TextView.class);
    target.capacityLabelTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_user_checking_capacity_label, "field 'capacityLabelTextView'", TextView.class);
    target.capacityNumber = Utils.findRequiredViewAsType(source, R.id.tv_staff_user_checking_capacity_number, "field 'capacityNumber'", TextView.class);
    target.bookedNumber = Utils.findRequiredViewAsType(source, R.id.tv_staff_user_checking_booked_number, "field 'bookedNumber'", TextView.class);
    target.bookedLabelTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_user_checking_booked_label, "field 'bookedLabelTextView'", TextView.class);
    target.attendeesNumber = Utils.findRequiredViewAsType(source, R.id.tv_staff_user_checking_attendees_number, "field 'attendeesNumber'", TextView.class);
    target.attendeesLabelTextView = Utils.findRequiredViewAsType(source, R.id.tv_staff_user_checking_attendees_label, "field 'attendeesLabelTextView'", TextView.class);
    target.bookingRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_staff_booking_checking, "field 'bookingRecyclerView'", RecyclerView.class);
    target.membersRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_staff_member_checking, "field 'membersRecyclerView'", RecyclerView.class);
    // Fields declared as plain View are looked up without a type check.
    target.progressBarContainer = Utils.findRequiredView(source, R.id.staff_user_checking_progressbar_container, "field 'progressBarContainer'");
    target.lessonInfoContainer = Utils.findRequiredView(source, R.id.staff_user_checking_lesson_info_container, "field 'lessonInfoContainer'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.generic_toolbar, "field 'toolbar'", Toolbar.class);
    target.searchToolbar = Utils.findRequiredViewAsType(source, R.id.generic_searchtoolbar, "field 'searchToolbar'", Toolbar.class);
    target.menu_fab = Utils.findRequiredViewAsType(source, R.id.menu_fab, "field 'menu_fab'", FloatingActionsMenu.class);
    target.actionButton_AddUser = Utils.findRequiredViewAsType(source, R.id.actionButton_AddUser, "field 'actionButton_AddUser'", FloatingActionButton.class);
    target.actionButton_ScanReaderQR = Utils.findRequiredViewAsType(source, R.id.actionButton_ScanReaderQR, "field 'actionButton_ScanReaderQR'", FloatingActionButton.class);
    target.errorContainer = Utils.findRequiredView(source, R.id.staff_error_container, "field 'errorContainer'");
    target.errorSubtitle = Utils.findRequiredViewAsType(source, R.id.staff_error_subtitle, "field 'errorSubtitle'", TextView.class);
    // The description names the method this view triggers, for the error message if the view is
    // missing.
    view = Utils.findRequiredView(source, R.id.ic_scan_qr, "method 'onClickScanQR'");
    scanQrView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap starts one
    // permission request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScanQR();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BookingSelectionActivityV2 target = this.activity;
    // A second unbind() throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding no longer holds the activity.
    this.activity = null;

    // After this the activity's view fields are null, so no code may touch them once unbind() has
    // run.
    target.lessonNameTextView = null;
    target.capacityLabelTextView = null;
    target.capacityNumber = null;
    target.bookedNumber = null;
    target.bookedLabelTextView = null;
    target.attendeesNumber = null;
    target.attendeesLabelTextView = null;
    target.bookingRecyclerView = null;
    target.membersRecyclerView = null;
    target.progressBarContainer = null;
    target.lessonInfoContainer = null;
    target.toolbar = null;
    target.searchToolbar = null;
    target.menu_fab = null;
    target.actionButton_AddUser = null;
    target.actionButton_ScanReaderQR = null;
    target.errorContainer = null;
    target.errorSubtitle = null;

    // Removing the listener drops the anonymous listener, which holds the activity through target.
    scanQrView.setOnClickListener(null);
    scanQrView = null;
  }
}
