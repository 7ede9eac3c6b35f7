/*
 * Connects the single title TextView of a SectionAdapter.HeaderViewholder to its row view and can
 * later release it. The constructor looks the view up by id inside the given source view and
 * stores it in the holder's field. unbind then drops both that field and this object's own
 * reference to the holder.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class SectionAdapter$HeaderViewholder_ViewBinding implements Unbinder {
    private SectionAdapter.HeaderViewholder target;

    @UiThread
    public SectionAdapter$HeaderViewholder_ViewBinding(SectionAdapter.HeaderViewholder target, View source) {
        this.target = target;

        // Lookup is scoped to this row's view, and a missing id makes the lookup fail; the quoted
        // field name appears in that error.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        SectionAdapter.HeaderViewholder target = this.target;
        // Clearing the reference first means a second unbind finds null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;

    }
}
