/*
 * Connects the toolbar field of Activity_RecompensaConseguida to its view for ButterKnife. The
 * one-argument constructor searches the window's decor view, and the two-argument constructor
 * searches the given view. unbind clears the field and the stored target, so each instance can be
 * unbound only once.
 */
package com.Zaltalin.TgApp.Premios.Recompensa;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class Activity_RecompensaConseguida_ViewBinding implements Unbinder {
    private Activity_RecompensaConseguida target;

    @UiThread
    public Activity_RecompensaConseguida_ViewBinding(Activity_RecompensaConseguida target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public Activity_RecompensaConseguida_ViewBinding(Activity_RecompensaConseguida target,
                                                     View source) {
        this.target = target;

        // findRequiredViewAsType throws if source has no R.id.toolbar or if that view is not a
        // Toolbar, so binding fails for such a layout.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        Activity_RecompensaConseguida target = this.target;
        // A second unbind call finds target already null and throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
