/*
 * Fills the toolbar field of BtnInicioConocenos for ButterKnife. The constructor finds
 * R.id.toolbar under the given root, or under the window's decor view when no root is passed, and
 * throws if that view is absent or not a Toolbar. unbind nulls the field and the stored target, so
 * a second call throws IllegalStateException.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class BtnInicioConocenos_ViewBinding implements Unbinder {
    private BtnInicioConocenos target;

    @UiThread
    public BtnInicioConocenos_ViewBinding(BtnInicioConocenos target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BtnInicioConocenos_ViewBinding(BtnInicioConocenos target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BtnInicioConocenos target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
