/*
 * Binds the filter fragment's view fields to views in a layout and clears them again. The
 * constructor looks up each id under source and assigns the typed view, and unbind nulls every
 * field. findRequiredViewAsType throws an exception naming the field when an id is missing or has
 * the wrong type. A layout lacking any of these nine views therefore cannot be bound.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.FilterTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FilterActivitiesTabFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind, and used as the marker that bindings are
     * still live.
     */
    private FilterActivitiesTabFragment target;

    @UiThread
    public FilterActivitiesTabFragment_ViewBinding(FilterActivitiesTabFragment target, View source) {
        this.target = target;

        // The quoted text only names the field in the error raised when the lookup fails.
        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
        target.tv_header = Utils.findRequiredViewAsType(source, R.id.tv_header, "field 'tv_header'", TextView.class);
        target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.container_button = Utils.findRequiredViewAsType(source, R.id.container_button, "field 'container_button'", RelativeLayout.class);
        target.container_header = Utils.findRequiredViewAsType(source, R.id.container_header, "field 'container_header'", RelativeLayout.class);
        target.container_recycler = Utils.findRequiredViewAsType(source, R.id.container_recycler, "field 'container_recycler'", RelativeLayout.class);
        target.container_not_data = Utils.findRequiredViewAsType(source, R.id.container_not_data, "field 'container_not_data'", FrameLayout.class);
        target.btn_filter = Utils.findRequiredViewAsType(source, R.id.btn_filter, "field 'btn_filter'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterActivitiesTabFragment target = this.target;
        // A second unbind throws instead of doing nothing, because the first one set target to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding keeps no reference to the fragment afterwards.
        this.target = null;

        target.view = null;
        target.tv_header = null;
        target.pb_sync = null;
        target.recycler_view = null;
        target.container_button = null;
        target.container_header = null;
        target.container_recycler = null;
        target.container_not_data = null;
        target.btn_filter = null;
    }
}
