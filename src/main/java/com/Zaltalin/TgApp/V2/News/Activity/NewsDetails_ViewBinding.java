/*
 * Binds the toolbar, image and two text fields of NewsDetails to views found by id, and clears
 * them in unbind, which may run only once. The single-argument constructor searches the activity's
 * window decor view, so the content view must already be set.
 */
package com.Zaltalin.TgApp.V2.News.Activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.loopj.android.image.SmartImageView;
import com.proyecto.mygofit.R;

public class NewsDetails_ViewBinding implements Unbinder {
    private NewsDetails target;

    @UiThread
    public NewsDetails_ViewBinding(NewsDetails target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewsDetails_ViewBinding(NewsDetails target, View source) {
        this.target = target;

        // Every lookup is required: a missing id or a wrong view type throws, and the message
        // names the field.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", SmartImageView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_description = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'tv_description'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewsDetails target = this.target;
        // A second unbind, or an unbind after clearing, throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.iv_image = null;
        target.tv_title = null;
        target.tv_description = null;
    }
}
