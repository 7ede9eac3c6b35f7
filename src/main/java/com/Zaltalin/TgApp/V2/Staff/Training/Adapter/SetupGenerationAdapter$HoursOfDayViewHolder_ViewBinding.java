/*
 * Binds an HoursOfDayViewHolder's two hour text fields and routes a click on each to the holder's
 * matching method. The binding keeps its own references to both clicked views so that unbind can
 * still remove their listeners after the holder's fields are set to null.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SetupGenerationAdapter$HoursOfDayViewHolder_ViewBinding implements Unbinder {
    private SetupGenerationAdapter.HoursOfDayViewHolder target;

    private View viewFromValue;

    private View viewToValue;

    @UiThread
    public SetupGenerationAdapter$HoursOfDayViewHolder_ViewBinding(final SetupGenerationAdapter.HoursOfDayViewHolder target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; castView then checks that the
        // same view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_from_value, "field 'tv_from_value' and method 'onFromHourClick'");
        target.tv_from_value = Utils.castView(view, R.id.tv_from_value, "field 'tv_from_value'", TextView.class);
        viewFromValue = view;
        // The debouncing listener drops a click that follows another too quickly, so one tap
        // reaches onFromHourClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFromHourClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_to_value, "field 'tv_to_value' and method 'onToHourClick'");
        target.tv_to_value = Utils.castView(view, R.id.tv_to_value, "field 'tv_to_value'", TextView.class);
        viewToValue = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onToHourClick();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SetupGenerationAdapter.HoursOfDayViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_from_value = null;
        target.tv_to_value = null;

        // Removing the listeners stops these views from calling into a holder whose fields are now
        // null.
        viewFromValue.setOnClickListener(null);
        viewFromValue = null;
        viewToValue.setOnClickListener(null);
        viewToValue = null;
    }
}
