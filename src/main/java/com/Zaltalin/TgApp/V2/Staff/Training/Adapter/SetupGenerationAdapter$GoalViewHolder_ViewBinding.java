/*
 * Fills a GoalViewHolder's title, check button and divider fields from views found by id in
 * source, and unbind later sets all three to null and drops the holder reference.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SetupGenerationAdapter$GoalViewHolder_ViewBinding implements Unbinder {
    private SetupGenerationAdapter.GoalViewHolder target;

    @UiThread
    public SetupGenerationAdapter$GoalViewHolder_ViewBinding(SetupGenerationAdapter.GoalViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.check_button = Utils.findRequiredViewAsType(source, R.id.check_button, "field 'check_button'", CompoundButton.class);
        // The divider is kept as a plain View, so only its presence is checked, not its type.
        target.view_divider = Utils.findRequiredView(source, R.id.view_divider, "field 'view_divider'");
    }

    @Override
    @CallSuper
    public void unbind() {
        SetupGenerationAdapter.GoalViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.check_button = null;
        target.view_divider = null;
    }
}
