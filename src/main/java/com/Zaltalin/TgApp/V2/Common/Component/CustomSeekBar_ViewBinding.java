/*
 * Connects CustomSeekBar's three view fields to the children of an inflated view and clears them
 * again on unbind. The one-argument constructor searches the target itself, which is how
 * CustomSeekBar.init binds through ButterKnife.bind.
 */
package com.Zaltalin.TgApp.V2.Common.Component;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class CustomSeekBar_ViewBinding implements Unbinder {
    private CustomSeekBar target;

    @UiThread
    public CustomSeekBar_ViewBinding(CustomSeekBar target) {
        this(target, target);
    }

    @UiThread
    public CustomSeekBar_ViewBinding(CustomSeekBar target, View source) {
        this.target = target;

        // Each lookup fails with an exception if the id is absent from source, and the typed
        // lookups also fail on a view of another class.
        target.seek_bar = Utils.findRequiredViewAsType(source, R.id.seek_bar, "field 'seek_bar'", SeekBar.class);
        target.tv_selected = Utils.findRequiredViewAsType(source, R.id.tv_selected, "field 'tv_selected'", TextView.class);
        target.view_seek_bar_bg = Utils.findRequiredView(source, R.id.view_seek_bar_bg, "field 'view_seek_bar_bg'");
    }

    @Override
    @CallSuper
    public void unbind() {
        CustomSeekBar target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.seek_bar = null;
        target.tv_selected = null;
        target.view_seek_bar_bg = null;
    }
}
