/*
 * Connects every view field of AnalysisFQFragment to the views of its inflated layout and can
 * later release them. The constructor finds each view by id inside the source view, checks its
 * type and stores it in the matching field. unbind clears the same fields and its own reference to
 * the fragment, after which a second unbind throws.
 */
package com.Zaltalin.TgApp.V2.Health.AnalysisFQ.Fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class AnalysisFQFragment_ViewBinding implements Unbinder {
    private AnalysisFQFragment target;

    @UiThread
    public AnalysisFQFragment_ViewBinding(AnalysisFQFragment target, View source) {
        // The reference is kept only so unbind can later null the same fields.
        this.target = target;

        // Each lookup fails if the layout lacks the id or the view has a different type, so all of
        // these ids must exist in the fragment layout.
        target.view2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'view2'", CoordinatorLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.frameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'frameLayout'", FrameLayout.class);
        target.pg_sync = Utils.findRequiredViewAsType(source, R.id.pg_sync, "field 'pg_sync'", ProgressBar.class);
        target.recycler_view = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recycler_view'", RecyclerView.class);
        target.tv_user_name = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tv_user_name'", TextView.class);
        // The photo view must be a CircleImageView in the layout for this lookup to succeed.
        target.iv_user_photo = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'iv_user_photo'", CircleImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_subtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tv_subtitle'", TextView.class);
        target.message_container = Utils.findRequiredViewAsType(source, R.id.message_container, "field 'message_container'", RelativeLayout.class);
        target.tv_message = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tv_message'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        AnalysisFQFragment target = this.target;
        // A null target means unbind already ran once for this binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field lets the fragment drop its views; any later use of them through the
        // fragment then hits null.
        target.view2 = null;
        target.toolbar = null;
        target.frameLayout = null;
        target.pg_sync = null;
        target.recycler_view = null;
        target.tv_user_name = null;
        target.iv_user_photo = null;
        target.tv_title = null;
        target.tv_subtitle = null;
        target.message_container = null;
        target.tv_message = null;
    }
}
