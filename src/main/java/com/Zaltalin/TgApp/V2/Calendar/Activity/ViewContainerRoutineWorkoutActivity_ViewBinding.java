/*
 * Looks up the activity's toolbar and frame layout inside a source view by resource id and stores
 * them on the activity's fields, and unbind later nulls those fields. The one-argument constructor
 * uses the window's decor view as the source, so the activity's content view must already be set.
 * Each binding object can be unbound only once.
 */
package com.Zaltalin.TgApp.V2.Calendar.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ViewContainerRoutineWorkoutActivity_ViewBinding implements Unbinder
{
    private ViewContainerRoutineWorkoutActivity target;

    @UiThread
    public ViewContainerRoutineWorkoutActivity_ViewBinding(ViewContainerRoutineWorkoutActivity target)
    {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ViewContainerRoutineWorkoutActivity_ViewBinding(ViewContainerRoutineWorkoutActivity target, View source)
    {
        this.target = target;

        // Fails with an exception naming the field when the source holds no view with this id.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind()
    {
        ViewContainerRoutineWorkoutActivity target = this.target;
        // The first unbind clears the target reference, so any second call fails here instead of
        // touching the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.frameLayout = null;
    }
}
