/*
 * Fills the toolbar field of FichaServicios from a view hierarchy and clears it again in unbind.
 * The one-argument constructor searches the activity's decor view, so setContentView must already
 * have run.
 */
package com.Zaltalin.TgApp.Custom.Servicios;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class FichaServicios_ViewBinding implements Unbinder {
    private FichaServicios target;

    @UiThread
    public FichaServicios_ViewBinding(FichaServicios target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FichaServicios_ViewBinding(FichaServicios target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FichaServicios target = this.target;
        if (target == null) {
            // A second unbind throws, because the first one already cleared the target.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.toolbar = null;
    }
}
