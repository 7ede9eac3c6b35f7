/*
 * Binds the five views of TabInfoWriteYourReviewOption1 by id from its root view, and clears them
 * on unbind. Each lookup fails at once if the id is missing or the view has another type, so the
 * layout and the fields must agree.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TabInfoWriteYourReviewOption1_ViewBinding implements Unbinder
{
    private TabInfoWriteYourReviewOption1 target;

    @UiThread
    public TabInfoWriteYourReviewOption1_ViewBinding(TabInfoWriteYourReviewOption1 target, View source)
    {
        // The target is kept so unbind knows which fragment to clear.
        this.target = target;

        // tv_title and tv_subtitle must exist in the layout too, even though the fragment only
        // sets their font.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        target.iv_item_1 = Utils.findRequiredViewAsType(source, R.id.iv_item_1, "field 'iv_item_1'", CircleImageView.class);
        target.tv_title_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_title_item_1, "field 'tv_title_item_1'", TextView.class);
        target.tv_value_item_1 = Utils.findRequiredViewAsType(source, R.id.tv_value_item_1, "field 'tv_value_item_1'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TabInfoWriteYourReviewOption1 target = this.target;
        // Unbinding twice throws. Target is cleared before the fields, so each binding is used
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_subtitle = null;
        target.iv_item_1 = null;
        target.tv_title_item_1 = null;
        target.tv_value_item_1 = null;
    }
}
