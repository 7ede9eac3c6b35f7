/*
 * Wires the three row views of a PendingFeedbackAdapter.ViewHolder to views found by id in a row
 * layout, and clears them again on unbind. The constructor looks up each view and assigns it
 * straight into the holder's package-visible fields, and unbind can run only once per binding.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PendingFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private PendingFeedbackAdapter.ViewHolder target;

    @UiThread
    public PendingFeedbackAdapter$ViewHolder_ViewBinding(PendingFeedbackAdapter.ViewHolder target, View source)
    {
        this.target = target;

        target.iv_item_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'iv_item_1'", CircleImageView.class);
        target.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
        target.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        PendingFeedbackAdapter.ViewHolder target = this.target;
        // A second unbind finds target already null and throws, instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_item_1 = null;
        target.tv_title_item_1 = null;
        target.tv_value_item_1 = null;
    }
}
