/*
 * Fills the toolbar field of BtnInicioPromociones_ListadoPromociones for ButterKnife. A
 * constructor finds R.id.toolbar beneath the supplied root view, or beneath the window's decor
 * view in the one-argument form, and throws if it is missing or not a Toolbar. unbind clears the
 * field and the target reference, so a repeated unbind throws IllegalStateException.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class BtnInicioPromociones_ListadoPromociones_ViewBinding implements Unbinder {
    private BtnInicioPromociones_ListadoPromociones target;

    @UiThread
    public BtnInicioPromociones_ListadoPromociones_ViewBinding(BtnInicioPromociones_ListadoPromociones target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BtnInicioPromociones_ListadoPromociones_ViewBinding(BtnInicioPromociones_ListadoPromociones target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BtnInicioPromociones_ListadoPromociones target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
