/*
 * Binds iv_header, the points text, the title and the subtitle of TabInfoWriteYourReviewOption2 by
 * id from its root view, and sets them back to null on unbind.
 */
package com.Zaltalin.TgApp.V2.Loyalty.Member.WriteYourReview.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class TabInfoWriteYourReviewOption2_ViewBinding implements Unbinder
{
    private TabInfoWriteYourReviewOption2 target;

    @UiThread
    public TabInfoWriteYourReviewOption2_ViewBinding(TabInfoWriteYourReviewOption2 target, View source)
    {
        this.target = target;

        // Each lookup fails at once if the id is absent or the view is not of the given class, and
        // iv_header accepts any ImageView.
        target.iv_header = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'iv_header'", ImageView.class);
        target.tv_valuePoints = Utils.findRequiredViewAsType(source, R.id.tv_valuePoints, "field 'tv_valuePoints'", TextView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        TabInfoWriteYourReviewOption2 target = this.target;
        // A second unbind throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.iv_header = null;
        target.tv_valuePoints = null;
        target.tv_title = null;
        target.tv_subtitle = null;
    }
}
