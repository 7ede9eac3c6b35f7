/*
 * Connects the title and value TextViews of a SectionAdapter.ItemViewHolder to one row view and
 * can later release them. The constructor finds both by id inside the source view and stores them
 * in the holder's fields. unbind clears those fields and its own holder reference, so each binding
 * is released once.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SectionAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private SectionAdapter.ItemViewHolder target;

    @UiThread
    public SectionAdapter$ItemViewHolder_ViewBinding(SectionAdapter.ItemViewHolder target, View source) {
        this.target = target;

        // Both lookups search only this row's view, so the ids must be present in the item row
        // layout.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_value = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tv_value'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        SectionAdapter.ItemViewHolder target = this.target;
        // Throws on a repeated unbind because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_value = null;

    }
}
