/*
 * Looks up each widget of the activity details screen by resource id and stores it in the matching
 * field of an ActivityDetailsV2, then sets those fields back to null in unbind. The one-argument
 * constructor searches the whole window through its decor view, and the two-argument one searches
 * a given root. Both must run on the UI thread after the layout is in place, because every lookup
 * is required and fails when an id is missing or the view has an unexpected type. unbind can
 * succeed only once per binding, since a second call throws.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.MyGridView;
import com.proyecto.mygofit.R;

/**
 * Holds the target only between construction and unbind. A null value here is what marks the
 * bindings as cleared.
 */
public class ActivityDetailsV2_ViewBinding implements Unbinder {
  private ActivityDetailsV2 target;

  @UiThread
  public ActivityDetailsV2_ViewBinding(ActivityDetailsV2 target) {
    // The decor view is the window's root, so toolbar and content ids are all reachable. If this
    // runs before the activity sets its content view, none of the ids exist and the first required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivityDetailsV2_ViewBinding(ActivityDetailsV2 target, View source) {
    // The target is kept so unbind can later clear the same instance's fields.
    this.target = target;

    // Each required lookup throws if the id is absent under source, and the error message names
    // the field. The AsType variant also checks the found view against the given class. Changing a
    // widget's type in the layout without changing it here therefore fails at binding time, not on
    // first use.
    target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
    target.img_AADD = Utils.findRequiredViewAsType(source, R.id.img_AADD, "field 'img_AADD'", ImageView.class);
    // The status colour strip and the separators go through findRequiredView, which returns a
    // plain View. These fields are assigned without a type check, so any widget type works for
    // these ids.
    target.view_statusColor = Utils.findRequiredView(source, R.id.view_statusColor, "field 'view_statusColor'");
    target.tv_activity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tv_activity'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
    target.tv_timeValue = Utils.findRequiredViewAsType(source, R.id.tv_timeValue, "field 'tv_timeValue'", TextView.class);
    target.tv_duration = Utils.findRequiredViewAsType(source, R.id.tv_duration, "field 'tv_duration'", TextView.class);
    target.tv_durationValue = Utils.findRequiredViewAsType(source, R.id.tv_durationValue, "field 'tv_durationValue'", TextView.class);
    target.tv_places = Utils.findRequiredViewAsType(source, R.id.tv_places, "field 'tv_places'", TextView.class);
    target.tv_placesValue = Utils.findRequiredViewAsType(source, R.id.tv_placesValue, "field 'tv_placesValue'", TextView.class);
    target.tv_difficulty = Utils.findRequiredViewAsType(source, R.id.tv_difficulty, "field 'tv_difficulty'", TextView.class);
    target.tv_difficultyValue = Utils.findRequiredViewAsType(source, R.id.tv_difficultyValue, "field 'tv_difficultyValue'", TextView.class);
    target.tv_room = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tv_room'", TextView.class);
    target.tv_roomValue = Utils.findRequiredViewAsType(source, R.id.tv_roomValue, "field 'tv_roomValue'", TextView.class);
    target.tv_staff = Utils.findRequiredViewAsType(source, R.id.tv_staff, "field 'tv_staff'", TextView.class);
    target.tv_staffValue = Utils.findRequiredViewAsType(source, R.id.tv_staffValue, "field 'tv_staffValue'", TextView.class);
    target.separator_staff = Utils.findRequiredView(source, R.id.separator_staff, "field 'separator_staff'");
    target.separator_room = Utils.findRequiredView(source, R.id.separator_room, "field 'separator_room'");
    target.containerHorizontalPlaces = Utils.findRequiredViewAsType(source, R.id.containerHorizontalPlaces, "field 'containerHorizontalPlaces'", HorizontalScrollView.class);
    // The grid is expected to be the app's MyGridView, so a standard GridView under this id fails
    // the type check.
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", MyGridView.class);
    target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
    target.container_legend = Utils.findRequiredViewAsType(source, R.id.container_legend, "field 'container_legend'", LinearLayout.class);
    target.tv_placesFree = Utils.findRequiredViewAsType(source, R.id.tv_placesFree, "field 'tv_placesFree'", TextView.class);
    target.tv_occupiedPlaces = Utils.findRequiredViewAsType(source, R.id.tv_occupiedPlaces, "field 'tv_occupiedPlaces'", TextView.class);
    target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    target.tv_descriptionValue = Utils.findRequiredViewAsType(source, R.id.tv_descriptionValue, "field 'tv_descriptionValue'", TextView.class);
    target.btn_action = Utils.findRequiredViewAsType(source, R.id.btn_action, "field 'btn_action'", Button.class);
    target.container_places = Utils.findRequiredViewAsType(source, R.id.container_places, "field 'container_places'", RelativeLayout.class);
    target.container_duration = Utils.findRequiredViewAsType(source, R.id.container_duration, "field 'container_duration'", RelativeLayout.class);
    target.container_placesFree = Utils.findRequiredViewAsType(source, R.id.container_placesFree, "field 'container_placesFree'", RelativeLayout.class);
    target.container_occupiedPlaces = Utils.findRequiredViewAsType(source, R.id.container_occupiedPlaces, "field 'container_occupiedPlaces'", RelativeLayout.class);
    target.container_reservedPlace = Utils.findRequiredViewAsType(source, R.id.container_reservedPlace, "field 'container_reservedPlace'", RelativeLayout.class);
    // No assignment depends on another, so the order is free. A new widget needs both a line here
    // and a matching null assignment in unbind.
    target.separator_hour_access_virtual_class = Utils.findRequiredView(source, R.id.separator_hour_access_virtual_class, "field 'separator_hour_access_virtual_class'");
    target.tv_hour_access_virtual_class = Utils.findRequiredViewAsType(source, R.id.tv_hour_access_virtual_class, "field 'tv_hour_access_virtual_class'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so the field can be cleared before the view fields are
    // reached through it.
    ActivityDetailsV2 target = this.target;
    // A second unbind throws, so callers must unbind exactly once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this first means the binding drops its reference to the activity even though the
    // view fields are still being reset.
    this.target = null;

    // Nulling every view field lets the view tree be released while the activity object may still
    // be referenced. This list must mirror the constructor's assignments field for field.
    target.view = null;
    target.toolbar = null;
    target.scrollview = null;
    target.img_AADD = null;
    target.view_statusColor = null;
    target.tv_activity = null;
    target.tv_time = null;
    target.tv_timeValue = null;
    target.tv_duration = null;
    target.tv_durationValue = null;
    target.tv_places = null;
    target.tv_placesValue = null;
    target.tv_difficulty = null;
    target.tv_difficultyValue = null;
    target.tv_room = null;
    target.tv_roomValue = null;
    target.tv_staff = null;
    target.tv_staffValue = null;
    target.separator_staff = null;
    target.separator_room = null;
    target.containerHorizontalPlaces = null;
    target.gridview = null;
    target.pb_sync = null;
    target.container_legend = null;
    target.tv_placesFree = null;
    target.tv_occupiedPlaces = null;
    target.tv_description = null;
    target.tv_descriptionValue = null;
    target.btn_action = null;
    target.container_places = null;
    target.container_duration = null;
    target.container_placesFree = null;
    target.container_occupiedPlaces = null;
    target.container_reservedPlace = null;
    target.separator_hour_access_virtual_class = null;
    target.tv_hour_access_virtual_class = null;
  }
}
