/*
 * Connects a DaysOfWeekViewHolder to its layout: the constructor finds the view with id
 * days_of_week_selector inside source and stores it in the holder's field, and unbind clears that
 * field again.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.Zaltalin.TgApp.V2.Common.Component.DaysOfWeekSelector;
import com.proyecto.mygofit.R;

public class SetupGenerationAdapter$DaysOfWeekViewHolder_ViewBinding implements Unbinder {
    private SetupGenerationAdapter.DaysOfWeekViewHolder target;

    @UiThread
    public SetupGenerationAdapter$DaysOfWeekViewHolder_ViewBinding(SetupGenerationAdapter.DaysOfWeekViewHolder target, View source) {
        this.target = target;

        // Fails with an exception naming days_of_week_selector if the view is absent or is not a
        // DaysOfWeekSelector.
        target.days_of_week_selector = Utils.findRequiredViewAsType(source, R.id.days_of_week_selector, "field 'days_of_week_selector'", DaysOfWeekSelector.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetupGenerationAdapter.DaysOfWeekViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.days_of_week_selector = null;
    }
}
