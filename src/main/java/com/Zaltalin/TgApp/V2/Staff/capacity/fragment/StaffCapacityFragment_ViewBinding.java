/*
 * Connects a StaffCapacityFragment to its inflated layout by looking up each annotated view by id,
 * storing it in the fragment's field, and attaching click handlers for the accept and cancel
 * buttons. Each lookup fails fast if the id is missing or the view has the wrong type. unbind
 * reverses all of this and may be called only once.
 */
package com.Zaltalin.TgApp.V2.Staff.capacity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.Funciones.CustomNumberPickerV2;
import com.Zaltalin.TgApp.V2.Staff.common.dateselector.DateSelector;
import com.proyecto.mygofit.R;

public class StaffCapacityFragment_ViewBinding implements Unbinder {

  /**
   * Holds the fragment until unbind; it is set to null there to mark the bindings as cleared.
   */
  private StaffCapacityFragment target;

  /**
   * The button views are kept so unbind can remove their click listeners later.
   */
  private View acceptButtonView;

  private View cancelButtonView;

  @UiThread
  public StaffCapacityFragment_ViewBinding(final StaffCapacityFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws if the id is absent from the layout or the view is
    // not of the given class, naming the field in the message.
    target.roomsRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_capacity_fragment_rooms, "field 'roomsRecyclerView'", RecyclerView.class);
    target.buttonsHelpTextView = Utils.findRequiredViewAsType(source, R.id.textview_capacity_fragment_buttons_help, "field 'buttonsHelpTextView'", TextView.class);
    target.peopleNumberTextView = Utils.findRequiredViewAsType(source, R.id.textview_capacity_fragment_people_number, "field 'peopleNumberTextView'", TextView.class);
    target.roomNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_capacity_fragment_room_name, "field 'roomNameTextView'", TextView.class);
    target.saveChangesTextView = Utils.findRequiredViewAsType(source, R.id.textview_capacity_fragment_save_changes, "field 'saveChangesTextView'", TextView.class);
    target.timeClassTextView = Utils.findRequiredViewAsType(source, R.id.textview_capacity_fragment_time_class, "field 'timeClassTextView'", TextView.class);
    target.numberEditText = Utils.findRequiredViewAsType(source, R.id.edittext_capacity_fragment_number, "field 'numberEditText'", EditText.class);
    target.infoMessageTextView = Utils.findRequiredViewAsType(source, R.id.textview_capacity_fragment_info_message, "field 'infoMessageTextView'", TextView.class);
    target.saveByTextView = Utils.findRequiredViewAsType(source, R.id.textview_capacity_fragment_save_by, "field 'saveByTextView'", TextView.class);
    target.roomFilterPicker = Utils.findRequiredViewAsType(source, R.id.customnumberpicker_capacity_fragment_room_filter, "field 'roomFilterPicker'", CustomNumberPickerV2.class);
    target.pickerContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_capacity_fragment_picker_container, "field 'pickerContainer'", ConstraintLayout.class);
    target.setCapacityContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_capacity_fragment_set_capacity_container, "field 'setCapacityContainer'", ConstraintLayout.class);
    target.roomListContainer = Utils.findRequiredViewAsType(source, R.id.relativelayout_capacity_fragment_room_list_container, "field 'roomListContainer'", RelativeLayout.class);
    target.progressBarContainer = Utils.findRequiredViewAsType(source, R.id.constraintLayout_capacity_fragment_progressbar_container, "field 'progressBarContainer'", ConstraintLayout.class);
    target.dateSelector = Utils.findRequiredViewAsType(source, R.id.dateselector_capacity_fragment, "field 'dateSelector'", DateSelector.class);
    view = Utils.findRequiredView(source, R.id.button_capacity_fragment_accept, "method 'onSaveAttendesButtonClicked'");
    acceptButtonView = view;
    // The debouncing listener drops a repeat click that comes right after the first, so a double
    // tap triggers one save instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onSaveAttendesButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_capacity_fragment_cancel, "method 'onCancelAttendesButtonClicked'");
    cancelButtonView = view;
    // The cancel button gets the same debounced handling, routed to onCancelAttendesButtonClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onCancelAttendesButtonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StaffCapacityFragment target = this.target;
    // A second call throws instead of silently clearing the fields again, which catches double
    // unbinding in the fragment's lifecycle.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views from a destroyed layout.
    target.roomsRecyclerView = null;
    target.buttonsHelpTextView = null;
    target.peopleNumberTextView = null;
    target.roomNameTextView = null;
    target.saveChangesTextView = null;
    target.timeClassTextView = null;
    target.numberEditText = null;
    target.infoMessageTextView = null;
    target.saveByTextView = null;
    target.roomFilterPicker = null;
    target.pickerContainer = null;
    target.setCapacityContainer = null;
    target.roomListContainer = null;
    target.progressBarContainer = null;
    target.dateSelector = null;

    // Removing the listeners drops the anonymous handlers, which hold the fragment, so the buttons
    // no longer keep it reachable.
    acceptButtonView.setOnClickListener(null);
    acceptButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
