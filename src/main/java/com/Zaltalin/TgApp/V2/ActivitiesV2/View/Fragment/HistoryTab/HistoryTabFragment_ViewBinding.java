/*
 * Binds HistoryTabFragment's three view fields from a layout and clears them on unbind. A missing
 * or mistyped id throws an error naming the field, and a second unbind throws
 * IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.HistoryTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class HistoryTabFragment_ViewBinding implements Unbinder {
    private HistoryTabFragment target;

    @UiThread
    public HistoryTabFragment_ViewBinding(HistoryTabFragment target, View source) {
        this.target = target;

        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
        target.pb_sync = Utils.findRequiredViewAsType(source, R.id.pb_sync, "field 'pb_sync'", ProgressBar.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HistoryTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind fail the check above instead of nulling the
        // fields again.
        this.target = null;

        target.view = null;
        target.pb_sync = null;
        target.recycler_view = null;
    }
}
