/*
 * Assigns a HeaderViewHolder's two text fields from views found by id in source; unbind nulls both
 * and clears the stored holder.
 */
package com.Zaltalin.TgApp.V2.Staff.Training.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SetupGenerationAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
    private SetupGenerationAdapter.HeaderViewHolder target;

    @UiThread
    public SetupGenerationAdapter$HeaderViewHolder_ViewBinding(SetupGenerationAdapter.HeaderViewHolder target, View source) {
        this.target = target;

        // Each lookup throws, with the quoted field description in its message, when the id is
        // missing or the view is not a TextView.
        target.tv_header_1 = Utils.findRequiredViewAsType(source, R.id.tv_header_1, "field 'tv_header_1'", TextView.class);
        target.tv_header_2 = Utils.findRequiredViewAsType(source, R.id.tv_header_2, "field 'tv_header_2'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetupGenerationAdapter.HeaderViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the null check above.
        this.target = null;

        target.tv_header_1 = null;
        target.tv_header_2 = null;
    }
}
