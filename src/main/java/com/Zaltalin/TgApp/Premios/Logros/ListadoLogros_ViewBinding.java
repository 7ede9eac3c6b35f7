/*
 * Connects ListadoLogros to its toolbar view for ButterKnife and releases it on unbind. The
 * one-argument constructor searches the activity window's decor view, so setContentView must
 * already have run. findRequiredViewAsType fails if R.id.toolbar is absent or is not a Toolbar.
 */
package com.Zaltalin.TgApp.Premios.Logros;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class ListadoLogros_ViewBinding implements Unbinder {

    private ListadoLogros target;

    @UiThread
    public ListadoLogros_ViewBinding(ListadoLogros target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ListadoLogros_ViewBinding(ListadoLogros target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListadoLogros target = this.target;
        // Because target is nulled after the first call, a second unbind throws instead of
        // clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
