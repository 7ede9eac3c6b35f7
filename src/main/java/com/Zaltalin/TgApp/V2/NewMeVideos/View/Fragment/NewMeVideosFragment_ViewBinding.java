/*
 * Binds the three annotated view fields of NewMeVideosFragment to views found by id in a given
 * root, and clears them again in unbind. Each instance can unbind only once; a second call throws
 * IllegalStateException.
 */
package com.Zaltalin.TgApp.V2.NewMeVideos.View.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class NewMeVideosFragment_ViewBinding implements Unbinder {
    private NewMeVideosFragment target;

    @UiThread
    public NewMeVideosFragment_ViewBinding(NewMeVideosFragment target, View source) {
        this.target = target;

        // Each lookup is required: a missing id or a view of another type throws, and the message
        // names the field.
        target.view = Utils.findRequiredViewAsType(source, R.id.view, "field 'view'", CoordinatorLayout.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.pg_sync = Utils.findRequiredViewAsType(source, R.id.pg_sync, "field 'pg_sync'", ProgressBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewMeVideosFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.view = null;
        target.recycler_view = null;
        target.pg_sync = null;
    }
}
