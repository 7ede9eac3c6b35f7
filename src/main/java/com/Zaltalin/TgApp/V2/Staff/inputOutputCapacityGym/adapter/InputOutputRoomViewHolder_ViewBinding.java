/*
 * Connects a room row holder's two fields to the views with matching ids in its row, and clears
 * them again on unbind. The binder keeps the holder only until unbind runs.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class InputOutputRoomViewHolder_ViewBinding implements Unbinder {
    private InputOutputRoomViewHolder target;

    @UiThread
    public InputOutputRoomViewHolder_ViewBinding(InputOutputRoomViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException naming the field when the id is
        // missing or the view is of another type.
        target.radioButton = Utils.findRequiredViewAsType(source, R.id.radioButton_custom, "field 'radioButton'", RadioButton.class);
        target.tabFrame = Utils.findRequiredViewAsType(source, R.id.tap_frame, "field 'tabFrame'", FrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputOutputRoomViewHolder target = this.target;
        // Clearing target first makes a second unbind fail here instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.radioButton = null;
        target.tabFrame = null;
    }
}
