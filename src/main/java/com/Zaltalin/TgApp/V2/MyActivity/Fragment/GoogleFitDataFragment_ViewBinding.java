/*
 * Attaches GoogleFitDataFragment's seventeen view fields to views found by id under a given root,
 * and clears them again in unbind. ButterKnife.bind finds this class from the target's class name.
 * Because the fields are assigned by name, the names here have to match the fragment's @BindView
 * fields. One instance serves one binding, and unbind works only once.
 */
package com.Zaltalin.TgApp.V2.MyActivity.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.CircleMultiProgressBar;
import com.Zaltalin.TgApp.V2.Staff.common.calendar_weekly_selector.CalendarWeekSelector;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.proyecto.mygofit.R;

public class GoogleFitDataFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, so a null value marks a binding that has already
   * been released.
   */
  private GoogleFitDataFragment target;

  /**
   * As the annotation states, this constructor must run on the main thread, because it reads the
   * view tree.
   */
  @UiThread
  public GoogleFitDataFragment_ViewBinding(GoogleFitDataFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when the id is missing from the layout or the view
    // has another class, and the message names the field. A failure partway through leaves the
    // earlier fields assigned.
    target.frame_synchronize = Utils.findRequiredViewAsType(source, R.id.frame_synchronize_data, "field 'frame_synchronize'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.pb_progress_google_fit_data, "field 'progressBar'", ProgressBar.class);
    target.tv_minute_active = Utils.findRequiredViewAsType(source, R.id.tv_google_fit_minute_active_value, "field 'tv_minute_active'", TextView.class);
    target.tv_steps = Utils.findRequiredViewAsType(source, R.id.textView_google_fit_data_steps, "field 'tv_steps'", TextView.class);
    target.tv_distance = Utils.findRequiredViewAsType(source, R.id.textView_google_fit_data_distance, "field 'tv_distance'", TextView.class);
    target.tv_distance_units = Utils.findRequiredViewAsType(source, R.id.textView_distance_unit, "field 'tv_distance_units'", TextView.class);
    target.tv_kcal = Utils.findRequiredViewAsType(source, R.id.textView_google_fit_data_kcal, "field 'tv_kcal'", TextView.class);
    target.tv_lpm = Utils.findRequiredViewAsType(source, R.id.textView_google_fit_data_lpm, "field 'tv_lpm'", TextView.class);
    target.tv_sleep_time = Utils.findRequiredViewAsType(source, R.id.textView_google_fit_data_sleep_time, "field 'tv_sleep_time'", TextView.class);
    // The three custom widgets are checked against their own classes, so the layout must declare
    // those exact types or subclasses of them.
    target.calendarweek = Utils.findRequiredViewAsType(source, R.id.calendarweek, "field 'calendarweek'", CalendarWeekSelector.class);
    target.dateselector = Utils.findRequiredViewAsType(source, R.id.dateselector, "field 'dateselector'", DateSelector.class);
    target.circleMultiProgressBar = Utils.findRequiredViewAsType(source, R.id.circle_multi_progress_bars, "field 'circleMultiProgressBar'", CircleMultiProgressBar.class);
    target.frame_desyncronize = Utils.findRequiredViewAsType(source, R.id.button_google_fit_data_unlink_device, "field 'frame_desyncronize'", FrameLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.tvSyncData = Utils.findRequiredViewAsType(source, R.id.textView_sync_data, "field 'tvSyncData'", TextView.class);
    target.btnRetrySync = Utils.findRequiredViewAsType(source, R.id.btn_retry_sync, "field 'btnRetrySync'", FrameLayout.class);
    target.tvLastSyncTodayHour = Utils.findRequiredViewAsType(source, R.id.tv_last_sync_today_hour, "field 'tvLastSyncTodayHour'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field is cleared before the views are released, so a
    // second call fails at once instead of nulling the fields again.
    GoogleFitDataFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every reference lets the fragment drop its old views. Calling the fragment's view
    // methods afterwards would meet null fields.
    target.frame_synchronize = null;
    target.progressBar = null;
    target.tv_minute_active = null;
    target.tv_steps = null;
    target.tv_distance = null;
    target.tv_distance_units = null;
    target.tv_kcal = null;
    target.tv_lpm = null;
    target.tv_sleep_time = null;
    target.calendarweek = null;
    target.dateselector = null;
    target.circleMultiProgressBar = null;
    target.frame_desyncronize = null;
    target.swipeRefreshLayout = null;
    target.tvSyncData = null;
    target.btnRetrySync = null;
    target.tvLastSyncTodayHour = null;
  }
}
