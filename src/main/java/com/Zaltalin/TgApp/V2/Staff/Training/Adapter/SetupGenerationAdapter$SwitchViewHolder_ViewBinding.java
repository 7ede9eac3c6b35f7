/*
 * Stores a SwitchViewHolder's title text and its toggle, found by id in source, in the holder's
 * fields; unbind sets both to null once and throws on a repeat call.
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

public class SetupGenerationAdapter$SwitchViewHolder_ViewBinding implements Unbinder {
    private SetupGenerationAdapter.SwitchViewHolder target;

    @UiThread
    public SetupGenerationAdapter$SwitchViewHolder_ViewBinding(SetupGenerationAdapter.SwitchViewHolder target, View source) {
        this.target = target;

        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // Typed as CompoundButton, so any checkable view with this id passes the lookup; no
        // listener is set here because the holder attaches its own checked-change listener.
        target.switch_compat = Utils.findRequiredViewAsType(source, R.id.switch_compat, "field 'switch_compat'", CompoundButton.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetupGenerationAdapter.SwitchViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.switch_compat = null;
    }
}
