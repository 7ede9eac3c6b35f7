/*
 * Finds the row's CheckedTextView for MultiCheckViewHolder when ButterKnife.bind runs, and sets
 * the field back to null on unbind so the holder drops its view reference.
 */
package com.Zaltalin.TgApp.V2.ActivitiesV2.Adapter.ExpandableRecycler;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class MultiCheckViewHolder_ViewBinding implements Unbinder {
    private MultiCheckViewHolder target;

    @UiThread
    public MultiCheckViewHolder_ViewBinding(MultiCheckViewHolder target, View source) {
        this.target = target;

        // Throws if R.id.check_activity is missing or is not a CheckedTextView, naming the field
        // in the message.
        target.check_activity = Utils.findRequiredViewAsType(source, R.id.check_activity, "field 'check_activity'", CheckedTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultiCheckViewHolder target = this.target;
        // Unbinding twice throws, since target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.check_activity = null;
    }
}
