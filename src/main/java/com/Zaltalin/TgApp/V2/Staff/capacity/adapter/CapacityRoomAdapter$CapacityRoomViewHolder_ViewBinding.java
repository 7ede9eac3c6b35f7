/*
 * Connects the five TextView fields of a CapacityRoomViewHolder to views in its item layout and
 * later disconnects them. The constructor looks each view up by id inside the given source view.
 * unbind drops both the stored target and those five fields, so the holder no longer refers to the
 * views.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class CapacityRoomAdapter$CapacityRoomViewHolder_ViewBinding implements Unbinder {
  private CapacityRoomAdapter.CapacityRoomViewHolder target;

  @UiThread
  public CapacityRoomAdapter$CapacityRoomViewHolder_ViewBinding(
      CapacityRoomAdapter.CapacityRoomViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent from the layout or
    // the view is not a TextView, so a layout change shows up when the holder is created rather
    // than as a later null.
    target.timeTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_room_capacity_time, "field 'timeTextView'", TextView.class);
    target.roomNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_room_capacity_room_name, "field 'roomNameTextView'", TextView.class);
    target.capacityNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_room_capacity_number, "field 'capacityNumberTextView'", TextView.class);
    target.peopleTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_room_capacity_people, "field 'peopleTextView'", TextView.class);
    target.activitySavedByTextView = Utils.findRequiredViewAsType(source, R.id.textview_item_room_capacity_staff_name, "field 'activitySavedByTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CapacityRoomAdapter.CapacityRoomViewHolder target = this.target;
    // Clearing target on the first call makes unbind single-use; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTextView = null;
    target.roomNameTextView = null;
    target.capacityNumberTextView = null;
    target.peopleTextView = null;
    target.activitySavedByTextView = null;
  }
}
