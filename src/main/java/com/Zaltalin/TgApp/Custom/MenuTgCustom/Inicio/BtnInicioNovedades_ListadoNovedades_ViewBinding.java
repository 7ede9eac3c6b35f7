/*
 * Fills the toolbar field of BtnInicioNovedades_ListadoNovedades for ButterKnife. The two-argument
 * constructor looks up R.id.toolbar under the given root; the one-argument form uses the window's
 * decor view as that root. The lookup throws when the view is missing or not a Toolbar. unbind
 * nulls the field and the target, so calling it twice throws IllegalStateException.
 */
package com.Zaltalin.TgApp.Custom.MenuTgCustom.Inicio;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.proyecto.mygofit.R;

public class BtnInicioNovedades_ListadoNovedades_ViewBinding implements Unbinder {
    private BtnInicioNovedades_ListadoNovedades target;

    @UiThread
    public BtnInicioNovedades_ListadoNovedades_ViewBinding(BtnInicioNovedades_ListadoNovedades target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BtnInicioNovedades_ListadoNovedades_ViewBinding(BtnInicioNovedades_ListadoNovedades target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BtnInicioNovedades_ListadoNovedades target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
    }
}
