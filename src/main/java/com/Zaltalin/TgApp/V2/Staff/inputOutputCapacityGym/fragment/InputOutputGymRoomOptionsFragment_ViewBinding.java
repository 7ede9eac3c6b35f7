/*
 * Connects the room options screen's five view fields to the views in its layout by id, and nulls
 * them on unbind. Since the fragment's fields are package-private, this binder has to live in the
 * same package.
 */
package com.Zaltalin.TgApp.V2.Staff.inputOutputCapacityGym.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class InputOutputGymRoomOptionsFragment_ViewBinding implements Unbinder {
    private InputOutputGymRoomOptionsFragment target;

    @UiThread
    public InputOutputGymRoomOptionsFragment_ViewBinding(InputOutputGymRoomOptionsFragment target, View source) {
        this.target = target;

        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
        target.loading_rooms = Utils.findRequiredViewAsType(source, R.id.progressbar_loading_rooms, "field 'loading_rooms'", ProgressBar.class);
        // frameHeader is a plain View, so it is looked up without a type to cast to.
        target.frameHeader = Utils.findRequiredView(source, R.id.frame_header, "field 'frameHeader'");
        target.recyclerOptions = Utils.findRequiredViewAsType(source, R.id.recycler_view_select_room_option, "field 'recyclerOptions'", RecyclerView.class);
        target.btnNavigateToScanQR = Utils.findRequiredViewAsType(source, R.id.btn_next_select_room_option, "field 'btnNavigateToScanQR'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InputOutputGymRoomOptionsFragment target = this.target;
        // Clearing target before nulling the fields makes a second unbind throw here instead of
        // repeating the work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.loading_rooms = null;
        target.frameHeader = null;
        target.recyclerOptions = null;
        target.btnNavigateToScanQR = null;
    }
}
