/*
 * Binds ActivitiesContainerV2Fragment's tabs field to the CustomTabLayout with id tabs and clears
 * it on unbind; the fragment keeps the returned Unbinder and calls unbind from onDestroyView.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.View.Fragment.ContainerTab;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.CustomTabLayout;
import com.proyecto.mygofit.R;

public class ActivitiesContainerV2Fragment_ViewBinding implements Unbinder {

    private ActivitiesContainerV2Fragment target;

    @UiThread
    public ActivitiesContainerV2Fragment_ViewBinding(ActivitiesContainerV2Fragment target, View source) {
        this.target = target;

        target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", CustomTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ActivitiesContainerV2Fragment target = this.target;
        // A second unbind finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabs = null;
    }

}
